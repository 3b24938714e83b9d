package app.banner;

import android.content.Context;

import z0.h_2;

/** Stand-in for the Mobile Ads SDK's banner view under the app's name. */
public final class BannerAdView extends h_2 {
    public BannerAdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequestWrapper request) {
        a(request);
    }
}
