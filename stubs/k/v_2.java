// Stand-in for the support library's menu popup helper (not reachable here): the framework's.
package k;

import android.content.Context;
import android.view.View;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuPopupHelper;

public class v_2 extends MenuPopupHelper {
    /** The anchor. */
    public final View f;

    public v_2(Context context, MenuBuilder menu, View anchor) {
        super(context, menu, anchor);
        f = anchor;
    }

    /** Whether the popup is showing. */
    public boolean b() {
        return isShowing();
    }

    /** Shows the popup, at (x, y) from the anchor when useOffsets is set. */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        if (useOffsets) {
            show(x, y);
        } else {
            show();
        }
    }
}
