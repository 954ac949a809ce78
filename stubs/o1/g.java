// Stand-in for the ads SDK's base banner view (the SDK is not reachable here): no network; a
// loaded banner is a plain grey placeholder.
package o1;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class g extends TextView {
    public g(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /** Loads the banner for the request. */
    public void a(d request) {
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
