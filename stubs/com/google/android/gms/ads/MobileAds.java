// Stand-in for the ads SDK's entry point (the SDK is not reachable here): there is nothing to set
// up, so the initialisation callback runs at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, Runnable onInitialized) {
        // The SDK calls its listener later, with an InitializationStatus.
        onInitialized.run();
    }
}
