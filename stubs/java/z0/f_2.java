package z0;

import e0.j_2;

/** Stand-in for the Mobile Ads SDK's ad request. */
public class f_2 {
    public f_2(j_2 builder) {
    }
}
