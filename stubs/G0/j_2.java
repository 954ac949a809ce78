// Stand-in for the support library's popup menu (not reachable here): the framework's own menu
// builder and popup helper do the work, and a click on an item reaches the listener j.
package G0;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.android.internal.view.menu.MenuBuilder;

import k.l_2;
import k.v_2;

public class j_2 implements MenuBuilder.Callback {
    public final l_2 g_2;
    public final v_2 i;
    public PopupMenu.OnMenuItemClickListener j;

    public j_2(Context context, View anchor) {
        g_2 = new l_2(context);
        g_2.setCallback(this);
        i = new v_2(context, g_2, anchor);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return j != null && j.onMenuItemClick(item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
