// Stand-in for the ads SDK's ad request (the SDK is not reachable here): it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * Has no setters here, unlike the SDK's builder, which takes keywords and a content URL.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
