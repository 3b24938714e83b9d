/*
 * Holds app-wide ad state in static fields, plus three helpers. getInlineAdaptiveSize builds a g_2
 * from the screen's width and height in dp. getBannerView creates, configures and requests the
 * cached bannerView on first use; on later calls it only detaches that view from its old parent.
 * initMobileAds installs a request configuration listing two test device ids, then calls
 * MobileAds.a with an AdapterLogger.
 */
package app.ads;

import G0.H0_2;
import K0.j_2;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdetra.airplaneinfo.MainAct;
import com.ixdetra.airplaneinfo.R;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import z0.f_2;
import z0.g_2;
import z0.h_2;
import z0.n_2;

public abstract class AdHelper {
    public static int state = 1;
    /**
     * Built by the first getBannerView call and returned by every later one.
     */
    public static h_2 bannerView;
    public static final LinkedList<View> viewQueue = new LinkedList<>();
    public static boolean adLoading = false;

    /**
     * Width is the screen width in dp, truncated; height picks a bucket: up to 400 dp gives 32, up
     * to 720 dp gives 50, taller gives 90. Example: 1080×2340 px at density 2.75 is 392.7×850.9
     * dp, giving width 392 with e = 90.
     */
    public static g_2 getInlineAdaptiveSize(AppCompatActivity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float heightPixels = outMetrics.heightPixels;
        float density = outMetrics.density;
        Log.d("JDK", "Width : " + widthPixels + ", Height : " + heightPixels);
        int adWidth = (int) (widthPixels / density);
        // maximum ad height in dp, chosen from the screen height in dp
        int maxHeight;
        if (heightPixels/density <= 400.0F) {
            maxHeight = 32;
        } else if (heightPixels/density>400.0F && heightPixels/density<=720.0F) {
            maxHeight = 50;
        } else
            maxHeight = 90;

        Log.d("JDK", "Width : " + adWidth + ", Height : " + maxHeight);
        g_2 adSize = new g_2(adWidth, 0);
        adSize.e = maxHeight;
        adSize.d = true;
        if (maxHeight < 32) {
            j_2.i("The maximum height set for the inline adaptive ad size was " + maxHeight + " dp, which is below the minimum recommended value of 32 dp.");
        }
        return adSize;
    }

    public static h_2 getBannerView(MainAct context) {
        // A View can have only one parent, so the cached banner is removed from its old layout
        // before the caller adds it again; no new request is made on this path.
        if (bannerView != null) {
            if (bannerView.getParent() != null) {
                ((ViewGroup) AdHelper.bannerView.getParent()).removeView(AdHelper.bannerView);
            }
        } else {
            e0.j_2 requestBuilder = new e0.j_2(21);
            f_2 request = new f_2(requestBuilder);
            bannerView = new h_2(context);
            bannerView.setAdUnitId(context.getString(R.string.bann));
            bannerView.setAdSize(g_2.i);
            bannerView.setBackgroundResource(R.drawable.pin);
            bannerView.a(request);
        }
        return bannerView;
    }

    public static void initMobileAds(AppCompatActivity activity) {
        ArrayList<String> testDeviceIds = new ArrayList<>();
        List<String> deviceIds = Arrays.asList("E3A812A43656C3DCFC2F1D8686F1823C", "0A20E63761417D673C756A13F17C80EA");
        testDeviceIds.clear();
        if (deviceIds != null) {
            testDeviceIds.addAll(deviceIds);
        }
        n_2 configuration = new n_2(testDeviceIds);
        H0_2 settings = H0_2.e();
        // swap in the new request configuration under the settings lock
        synchronized (settings.e) {
            n_2 oldConfig = settings.g;
            settings.g = configuration;
            if (settings.f != null) oldConfig.getClass();
        }
        // Runs only after the new configuration is in place; the AdapterLogger logs each adapter
        // once initialization completes.
        MobileAds.a(activity, new AdapterLogger());
    }
}
