// Stand-in for the ads SDK's banner view (the SDK is not reachable here): no network; a loaded
// banner is a plain grey placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Extends TextView here, while the SDK's AdView is a ViewGroup.
 */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /** Loads the banner for the request. */
    public void loadAd(AdRequest request) {
        // The request is ignored and the placeholder appears at once; the SDK loads ads
        // asynchronously.
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
