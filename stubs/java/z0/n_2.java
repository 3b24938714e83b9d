package z0;

import java.util.List;

/** Stand-in for the Mobile Ads SDK's request configuration, built with the test device ids. */
public final class n_2 {
    public n_2(List<String> testDeviceIds) {
    }
}
