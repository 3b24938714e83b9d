package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for the Mobile Ads SDK's holder of an interstitial's full-screen content callback. */
public final class ContentCallbackHolder {
    public FullScreenContentCallback i;
}
