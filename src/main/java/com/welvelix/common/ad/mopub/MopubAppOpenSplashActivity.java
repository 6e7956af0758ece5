/*
 * Serves as the base splash screen. On each resume it asks the shared app open ad manager to
 * prepare an ad if none is ready, starts a wait task on a new thread with the resume time, and
 * posts a timeout task after 4300 ms. Subclasses supply the layout.
 */
package com.welvelix.common.ad.mopub;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.LayoutRes;

import ui.base.ThinkActivity;

import app.log2.Logger;
import lib.shared.core.ad.mopub.AppOpenAdTimeoutTask;
import lib.shared.core.ad.mopub.AppOpenAdWaitTask;

/**
 * 使用AppOpenAd展示Mopub广告
 *
 */
public abstract class MopubAppOpenSplashActivity extends ThinkActivity {
    public static final Logger LOG = new Logger(MopubAppOpenSplashActivity.class.getSimpleName());
    public Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the timeout task posted in onResume runs on this activity's main
        // thread.
        handler = new Handler();
        setContentView(getLayoutId());
    }

    @Override
    public void onResume() {
        super.onResume();

        // 如果没有准备好广告就准备广告
        if (!MopubAppOpenAdManager.getInstance().isAdReady()) {
            MopubAppOpenAdManager.getInstance().prepareAd(this);
        }

        final long resumeTime = SystemClock.elapsedRealtime();

        new Thread(new AppOpenAdWaitTask(this, resumeTime)).start();

        LOG.debug("Try to show ad");
        //主线程等待
        handler.postDelayed(new AppOpenAdTimeoutTask(this), 4300);
    }

    public void closeSplash() {
        finish();
    }

    @LayoutRes
    public abstract int getLayoutId();
}
