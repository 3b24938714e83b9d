/*
 * Handles the splash screen's interstitial outcome. On failure, a(k_2) opens MainAct and finishes
 * the splash activity. On success, b(Object) casts the argument to h6, sets AdHelper.adLoading,
 * attaches a SplashContentCallback built from this listener and calls b with the splash activity.
 * Both paths first check that the activity is neither destroyed nor finishing, so a late callback
 * leaves a dead activity alone.
 */
package app.ads;

import B0.a_2;

import android.content.Intent;

import com.ixdetra.airplaneinfo.MainAct;
import com.ixdetra.airplaneinfo.SplashAct;
import com.google.android.gms.internal.ads.h6;

import z0.k_2;

public final class SplashAdListener extends a_2 {
    public final SplashAct splashActivity;

    public SplashAdListener(SplashAct activity) {
        this.splashActivity = activity;
    }

    @Override
    public final void a(k_2 error) {
        if (!splashActivity.isDestroyed() && !splashActivity.isFinishing()) {
            splashActivity.startActivity(new Intent(splashActivity, MainAct.class));
            splashActivity.finish();
        }
    }

    @Override
    public final void b(Object interstitialAd) {
        // The cast throws ClassCastException if anything but an h6 is passed.
        h6 interstitial = (h6) interstitialAd;
        if (!splashActivity.isDestroyed() && !splashActivity.isFinishing()) {
            // The flag and the listener are set only when the ad will actually be shown, and both
            // are set before interstitial.b(splashActivity).
            AdHelper.adLoading = true;
            interstitial.b.i = new SplashContentCallback(this);
            interstitial.b(splashActivity);
        }
    }
}
