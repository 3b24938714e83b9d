/*
 * Shows an animated splash while preparing ads. It initialises the mobile ads helper and builds
 * banner views until the shared view queue would hold AdHelper.state entries, starting a load on
 * each. It then starts a TimerThread and requests a splash ad with a three-second timeout, with
 * SplashAdListener bound to this activity.
 */
package com.ixdetra.airplaneinfo;

import app.timer.TimerThread;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.h6;

import androidx.appcompat.app.AppCompatActivity;

import app.request.AdRequestHolder;

import app.ads.ViewQueueListener;
import app.ads.SplashAdListener;
import app.ads.AdHelper;

import app.banner.AdRequestWrapper;
import app.banner.BannerAdView;

public class SplashAct extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        getSupportActionBar().hide();

        ImageView imgView = findViewById(R.id.splash_image);
        // The cast requires splash_anim to inflate to an AnimationDrawable, and start runs its
        // frames.
        imgView.setBackgroundResource(R.drawable.splash_anim);
        ((AnimationDrawable)imgView.getBackground()).start();

        AdHelper.initMobileAds(this);
        // Counts from the current queue size, so with state 3 and one view already queued only two
        // new banners are built; each gets a ViewQueueListener holding its own view.
        for(int i=AdHelper.viewQueue.size();i<AdHelper.state;i++) {
            BannerAdView adView = new BannerAdView(this);
            adView.setAdUnitId(getString(R.string.bann));
            adView.setAdSize(AdHelper.getInlineAdaptiveSize(this));
            adView.setBackgroundResource(R.drawable.pin);
            adView.setAdListener(new ViewQueueListener(adView));
            AdRequestHolder requestBuilder = new AdRequestHolder(21);
            adView.loadAd(new AdRequestWrapper(requestBuilder));
        }
        // With state reset to 0, a later run of the loop above builds nothing, because a queue
        // size is never below 0.
        AdHelper.state = 0;
        AdHelper.initMobileAds(this);

        new TimerThread(this, 2).start();

        AdRequestHolder requestBuilder = new AdRequestHolder(21);
        // 3000 milliseconds gives the splash ad request three seconds.
        requestBuilder.config.timeoutMillis = 3000;
        AdRequestWrapper wrapper = new AdRequestWrapper(requestBuilder);
        h6.a(this, getString(R.string.splash_id), wrapper, new SplashAdListener(this));
    }
}
