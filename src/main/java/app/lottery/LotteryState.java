/*
 * Holds process-wide static state: drawHistory maps a long US-formatted date string to that day's
 * saved results in insertion order, and selectedPosition indexes its keys.
 */
package app.lottery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class LotteryState {
    public static int selectedPosition;
    public static final LinkedHashMap drawHistory = new LinkedHashMap();
    public static ArrayList entries;
    public static final int maxHistory = 6;
    public static final String gameFileName = "lgi.xmx";
    public static final String setsFileName = "sg.xmx";
    public static final Locale usLocale = new Locale("en", "US");
}
