package app.banner;

import app.request.AdRequestHolder;

import z0.f_2;

/** Stand-in for the Mobile Ads SDK's ad request under the app's name. */
public final class AdRequestWrapper extends f_2 {
    public AdRequestWrapper(AdRequestHolder builder) {
        super(builder);
    }
}
