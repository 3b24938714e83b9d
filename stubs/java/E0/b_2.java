package E0;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Mobile Ads SDK's initialization status: the stand-in has no adapters. */
public final class b_2 {
    public Map<String, a_2> b() {
        return Collections.emptyMap();
    }
}
