// Stand-in for the support library's menu inflater (not reachable here): the framework's.
package j;

import android.content.Context;
import android.view.MenuInflater;

public class i_2 extends MenuInflater {
    public i_2(Context context) {
        super(context);
    }
}
