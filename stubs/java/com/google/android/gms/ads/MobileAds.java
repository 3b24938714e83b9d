package com.google.android.gms.ads;

import E0.b_2;
import G0.H0_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Mobile Ads SDK's entry point (the SDK is not served here). It marks the SDK as
 * started and reports a status with no adapters on the main thread, as the SDK's completion
 * callback does.
 */
public final class MobileAds {
    public static void a(Context context, OnInitializationCompleteListener listener) {
        H0_2 settings = H0_2.e();
        synchronized (settings.e) {
            if (settings.f == null) settings.f = new Object();
        }
        // Unlike the SDK, nothing is initialized or loaded; completion is always posted for the
        // next turn of the main loop.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new b_2()));
    }
}
