// Stand-in for the support library's menu (not reachable here): the framework's menu builder.
package k;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class l_2 extends MenuBuilder {
    public l_2(Context context) {
        super(context);
    }
}
