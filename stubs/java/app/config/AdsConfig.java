package app.config;

/** Stand-in for the Mobile Ads SDK's request settings (renamed in the app). */
public final class AdsConfig {
    public int timeoutMillis;
}
