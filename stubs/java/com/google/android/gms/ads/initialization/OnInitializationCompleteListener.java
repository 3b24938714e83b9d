package com.google.android.gms.ads.initialization;

import E0.b_2;

/** Stand-in for the Mobile Ads SDK's initialization-complete callback. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(b_2 initializationStatus);
}
