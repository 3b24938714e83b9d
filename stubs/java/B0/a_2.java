package B0;

import z0.k_2;

/** Stand-in for the Mobile Ads SDK's interstitial load callback: a() failed, b() loaded. */
public abstract class a_2 {
    public abstract void a(k_2 error);

    public abstract void b(Object interstitialAd);
}
