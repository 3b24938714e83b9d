/*
 * Delayed hand-off from the splash to MainAct: the thread sleeps off the delay, then decides on
 * the UI thread whether to open MainAct.
 */
package app.timer;

import android.content.Intent;

import app.ads.AdHelper;

import com.ixdetra.airplaneinfo.MainAct;
import com.ixdetra.airplaneinfo.SplashAct;

/**
 * Opens MainAct after the given seconds, unless an interstitial is being shown or the splash is
 * already finishing or destroyed.
 */
public final class TimerThread extends Thread {
    public final SplashAct activity;
    public final int seconds;

    public TimerThread(SplashAct activity, int seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        try {
            // Long arithmetic keeps large delays from overflowing; 3 seconds becomes 3000 ms.
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            // An interrupted timer opens nothing.
            return;
        }
        activity.runOnUiThread(() -> {
            // Checked on the UI thread when the timer fires, so a splash already handed over by
            // the ad callbacks does not open MainAct twice.
            if (!AdHelper.adLoading && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.startActivity(new Intent(activity, MainAct.class));
                activity.finish();
            }
        });
    }
}
