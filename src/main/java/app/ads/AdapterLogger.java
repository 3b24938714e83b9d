/*
 * When ad initialization completes, logs one debug line per adapter by walking the map that b()
 * returns on the status object, giving each adapter's key, description and latency.
 */
package app.ads;

import E0.a_2;
import E0.b_2;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterLogger implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(b_2 initializationStatus) {
        logAdapters(initializationStatus);
    }

    public static void logAdapters(b_2 initializationStatus) {
        Map<String, a_2> statusMap = initializationStatus.b();
        for (String adapterClass : statusMap.keySet()) {
            a_2 status = statusMap.get(adapterClass);
            // status.a() fills the %d slot, so it must be an integer type or String.format throws.
            Log.d("DK", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.a()));
        }
    }
}
