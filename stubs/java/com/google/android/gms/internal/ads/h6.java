package com.google.android.gms.internal.ads;

import B0.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import z0.f_2;

/**
 * Stand-in for the Mobile Ads SDK's interstitial ad. A load gives a blank ad, reported on the main
 * thread; showing it has nothing to show, so it reports at once that the ad was dismissed.
 */
public final class h6 {
    public final ContentCallbackHolder b = new ContentCallbackHolder();

    /**
     * Arguments are ignored and it never fails, unlike the SDK's load.
     */
    public static void a(Context context, String adUnitId, f_2 request, a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new h6()));
    }

    public void b(Activity activity) {
        if (b.i != null) b.i.onAdDismissedFullScreenContent();
    }
}
