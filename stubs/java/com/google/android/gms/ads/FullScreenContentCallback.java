package com.google.android.gms.ads;

import z0.k_2;

/**
 * Stand-in for the Mobile Ads SDK's full-screen content callback: what a shown interstitial
 * reports when it is dismissed or cannot be shown.
 */
public abstract class FullScreenContentCallback {
    /**
     * Unlike the SDK class, which also has click, impression and shown hooks, only these two exist
     * here.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(k_2 error) {
    }
}
