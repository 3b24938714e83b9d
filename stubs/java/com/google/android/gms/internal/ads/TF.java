package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's ad requester that MainAct keeps; nothing is called on it. */
public final class TF {
    public TF(Context context) {
    }
}
