/*
 * Bridges the interstitial's full-screen callbacks to SplashAdListener, clearing the shared
 * AdHelper.adLoading flag before the splash hands over to MainAct.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import z0.k_2;

/**
 * The splash interstitial's full-screen content callback: once the ad is dismissed, or cannot be
 * shown, the app goes on to MainAct as SplashAdListener does on a failed load.
 */
public final class SplashContentCallback extends FullScreenContentCallback {
    public final SplashAdListener listener;

    public SplashContentCallback(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared first, because TimerThread opens MainAct only while this flag is false; a timer
        // firing later still stops at the splash's isFinishing check.
        AdHelper.adLoading = false;
        listener.a(null);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(k_2 error) {
        AdHelper.adLoading = false;
        // The show error takes the same path as a failed load, so a failed show still leads on to
        // MainAct.
        listener.a(error);
    }
}
