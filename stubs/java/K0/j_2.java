package K0;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's logger. */
public final class j_2 {
    public static void i(String message) {
        Log.w("Ads", message);
    }
}
