/*
 * Robolectric tests of the splash hand-off. The splash queues one banner view that MainAct later
 * places in its footer. It opens MainAct exactly once, whether the interstitial fails to load or
 * the timer fires while no ad is showing. A last test checks the inline adaptive banner size
 * chosen for three screen heights.
 */
package com.ixdetra.airplaneinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdHelper;
import app.ads.SplashAdListener;
import app.timer.TimerThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z0.k_2;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {
    @Before
    public void resetAds() {
        // AdHelper's fields are static and outlive a single test, so each test starts from the
        // same ad state.
        AdHelper.viewQueue.clear();
        AdHelper.state = 1;
        AdHelper.adLoading = false;
        AdHelper.bannerView = null;
    }

    /** The splash opened MainAct exactly once and is finishing. */
    static Intent assertOpensMain(SplashAct splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity consumes the queue, so a second null proves MainAct was started
        // only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void launchQueuesBannerThenMainShowsIt() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        assertTrue(((AnimationDrawable) splash.findViewById(R.id.splash_image).getBackground()).isRunning());
        // After the posted main-thread work has run, exactly one banner view is queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdHelper.viewQueue.size());
        View banner = AdHelper.viewQueue.peek();

        Intent next = assertOpensMain(splash);
        MainAct main = Robolectric.buildActivity(MainAct.class, next).setup().get();
        FrameLayout footer = main.findViewById(R.id.footer_chart);
        // MainAct moves the queued view into its footer and leaves the queue empty.
        assertSame(banner, footer.getChildAt(0));
        assertTrue(AdHelper.viewQueue.isEmpty());
    }

    @Test
    public void failedInterstitialLoadStillOpensMain() {
        // The activity is created without setup, so no lifecycle, timer or ad load runs alongside
        // the direct call.
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).get();
        new SplashAdListener(splash).a(new k_2());
        assertOpensMain(splash);
    }

    @Test
    public void timerOpensMainOnlyWhileNoAdIsShown() throws Exception {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).get();
        // With adLoading set, the timer fires but opens nothing and leaves the splash running.
        AdHelper.adLoading = true;
        runTimer(splash);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        AdHelper.adLoading = false;
        runTimer(splash);
        assertOpensMain(splash);
    }

    static void runTimer(SplashAct splash) throws InterruptedException {
        // A 0 s timer: join waits for its thread, and idling then runs the check it posted to the
        // UI thread.
        TimerThread timer = new TimerThread(splash, 0);
        timer.start();
        timer.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inlineAdaptiveHeightFollowsScreenHeight() {
        // Screen heights in dp paired with the value expected from getInlineAdaptiveSize; 720 and
        // 721 sit on either side of a step.
        int[][] heightToMax = {{400, 32}, {720, 50}, {721, 90}};
        for (int[] pair : heightToMax) {
            RuntimeEnvironment.setQualifiers("w360dp-h" + pair[0] + "dp");
            SplashAct splash = Robolectric.buildActivity(SplashAct.class).get();
            assertEquals(pair[1], AdHelper.getInlineAdaptiveSize(splash).e);
        }
    }
}
