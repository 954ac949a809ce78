/*
 * Does nothing when run, so the ads SDK becoming ready changes nothing on the banner screens.
 */
package app.lottery;

/**
 * The ads SDK's initialisation callback for the screens with a banner. The banners load their own
 * requests, so there is nothing to do once the SDK is ready.
 */
public final class AdInitListener implements Runnable {
    @Override
    public final void run() {
    }
}
