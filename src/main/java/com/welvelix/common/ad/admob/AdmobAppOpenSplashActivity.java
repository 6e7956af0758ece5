/*
 * Base splash activity. On each resume, if shouldLoadAd allows it, it asks AdmobAppOpenAdManager
 * to load an app-open ad when none is available, starts an AppOpenAdWaitRunnable on a new thread
 * with the start time, and posts a SplashTimeoutRunnable on the main-thread handler. Subclasses
 * supply the layout and may override the duration, the gate and finishSplash.
 */
package com.welvelix.common.ad.admob;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import ui.base.ThinkActivity;

import app.log2.Logger;
import lib.common.core.ads.splash.AppOpenAdWaitRunnable;
import lib.common.core.ads.splash.SplashTimeoutRunnable;

public abstract class AdmobAppOpenSplashActivity extends ThinkActivity {
    public static final Logger LOGGER = new Logger("AdmobAppOpenSplashActivity");
    /**
     * Created in onCreate, so onResume can post to it.
     */
    public Handler handler;

    public long getSplashDurationMillis() {
        return 4000;
    }

    public abstract int getLayoutResId();

    public void finishSplash(boolean isSuccess) {
        finish();
    }

    public boolean shouldLoadAd() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(getLayoutResId());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldLoadAd()) {
            if (!AdmobAppOpenAdManager.getInstance().isAdAvailable()) {
                AdmobAppOpenAdManager.getInstance().init(this);
            }
            long startTimeMillis = SystemClock.elapsedRealtime();
            Thread thread = new Thread(new AppOpenAdWaitRunnable(this, startTimeMillis));
            thread.start();
            // With the default 4000 ms duration, the timeout runs 4300 ms after resume.
            handler.postDelayed(new SplashTimeoutRunnable(this), getSplashDurationMillis() + 300);
        }
    }
}
