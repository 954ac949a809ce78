// Stand-in for the ads SDK's banner view (the SDK is not reachable here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends o1.g {
    public AdView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }
}
