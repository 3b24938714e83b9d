package G0;

import java.util.ArrayList;

import z0.n_2;

/**
 * Stand-in for the Mobile Ads SDK's settings: e is the lock, f the init state (null before
 * MobileAds starts) and g the current request configuration.
 */
public final class H0_2 {
    private static final H0_2 settings = new H0_2();

    public final Object e = new Object();
    public Object f;
    public n_2 g = new n_2(new ArrayList<>());

    public static H0_2 e() {
        return settings;
    }
}
