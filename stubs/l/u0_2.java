// Stand-in for the support library's drop-down list view (not reachable here).
package l;

import android.content.Context;
import android.widget.ListView;

public class u0_2 extends ListView {
    public boolean listSelectionHidden;

    public u0_2(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
