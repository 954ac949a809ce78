"""Moves anim to type id 0x01 in the package that aapt built, where the code looks for it.

aapt always gives 0x01 to attr, so public.xml pins anim at 0x02; this swaps the two types: their
names in the package's type string pool and the id of each of their typeSpec and type chunks.
Nothing else names either type while the app defines no attr and no XML names an anim.
"""
import struct
import sys
import zipfile


def swap_types(arsc):
    table = bytearray(arsc)
    pool = struct.unpack_from('<H', table, 2)[0]
    package = pool + struct.unpack_from('<I', table, pool + 4)[0]
    type_names = package + struct.unpack_from('<I', table, package + 268)[0]
    offsets = type_names + struct.unpack_from('<H', table, type_names + 2)[0]
    table[offsets:offsets + 8] = table[offsets + 4:offsets + 8] + table[offsets:offsets + 4]
    chunk = package + struct.unpack_from('<H', table, package + 2)[0]
    end = package + struct.unpack_from('<I', table, package + 4)[0]
    while chunk < end:
        kind, _, size = struct.unpack_from('<HHI', table, chunk)
        if kind in (0x0201, 0x0202) and table[chunk + 8] in (1, 2):
            table[chunk + 8] = 3 - table[chunk + 8]
        chunk += size
    return bytes(table)


apk = sys.argv[1]
with zipfile.ZipFile(apk) as package_file:
    entries = [(info, package_file.read(info)) for info in package_file.infolist()]
with zipfile.ZipFile(apk, 'w') as package_file:
    for info, data in entries:
        package_file.writestr(info, swap_types(data) if info.filename == 'resources.arsc' else data)
