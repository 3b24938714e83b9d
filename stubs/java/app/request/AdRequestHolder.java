package app.request;

import app.config.AdsConfig;

/** Stand-in for the Mobile Ads SDK's ad request builder under the app's name. */
public final class AdRequestHolder extends e0.j_2 {
    public final AdsConfig config = new AdsConfig();

    public AdRequestHolder(int version) {
        super(version);
    }
}
