/*
 * Keeps one shared manager that tracks the foreground activity and reacts to a MoPub
 * interstitial's load, failure, show and dismiss events. Activity callbacks store the last started
 * activity and clear it when that activity stops. The dismiss handler uses that activity to call
 * prepareAd again, and retries once a second later if no activity is current. prepareAd checks
 * that the "Mopub" provider factory is ready, stores the application context and logs. isAdReady
 * reports whether a held interstitial is ready, and the splash activity checks it before asking
 * for an ad.
 */
package com.welvelix.common.ad.mopub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.log2.Logger;
import lib.shared.core.ad.AdManager;
import lib.shared.core.ad.AdProviderFactory;
import lib.shared.core.ad.mopub.SplashAdCloseCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * Implements Lifecycle and Activity callbacks to show app open ads
 */
@SuppressWarnings("CanBeFinal")
public class MopubAppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final Logger LOG = new Logger(MopubAppOpenAdManager.class.getSimpleName());
    @SuppressLint("StaticFieldLeak")
    public static MopubAppOpenAdManager instance;
    /**
     * Set by the loaded callback and cleared on dismiss, so isAdReady is false between a dismissal
     * and the next load.
     */
    public MoPubInterstitial interstitial;
    public Activity currentActivity;
    public Context context;

    public interface AdCloseCallback {
    }

    /**
     * Cleared by both the loaded and the failed callback. failureCount grows by one per failure
     * and goes back to 0 on a successful load.
     */
    public volatile boolean loading = false;
    public int failureCount = 0;

    public Set<String> unitIds = new HashSet<>();
    public Set<String> pendingUnitIds = new HashSet<>();

    /**
     * When set, it must be a SplashAdCloseCallback, because the dismiss handler casts it to that
     * type. It is cleared after one dismissal.
     */
    public AdCloseCallback closeCallback;

    /**
     * Private constructor.
     */
    private MopubAppOpenAdManager() {

    }

    /**
     * Singleton
     */
    public static MopubAppOpenAdManager getInstance() {
        // The outer test skips the lock once the instance exists. The inner test stops two threads
        // that both passed the outer test from each creating a manager.
        if (instance == null) {
            synchronized (MopubAppOpenAdManager.class) {
                if (instance == null)
                    instance = new MopubAppOpenAdManager();
            }
        }
        return instance;
    }

    public MoPubInterstitial.InterstitialAdListener interstitialListener = new MoPubInterstitial.InterstitialAdListener() {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            LOG.debug("==> onInterstitialLoaded");
            MopubAppOpenAdManager.this.interstitial = interstitial;
            SystemClock.elapsedRealtime();
            loading = false;
            failureCount = 0;
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            LOG.error("==> onInterstitialFailed, errorCode: " + errorCode.toString(), null);
            failureCount++;
            loading = false;
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            LOG.debug("==> onInterstitialShown");
            if (closeCallback != null) {
                MopubAppOpenSplashActivity.LOG.debug("App open ad showed");
            }
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            LOG.info("==> onAdClicked");
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            LOG.debug("==> onInterstitialDismissed");
            MopubAppOpenAdManager.this.interstitial = null;
            if (closeCallback != null) {
                SplashAdCloseCallback callback = (SplashAdCloseCallback) closeCallback;
                MopubAppOpenSplashActivity.LOG.debug("on app open ad closed");
                // The splash is closed only if its activity is not already finishing, so a finish
                // that is already under way is not started a second time.
                if (!callback.activity.isFinishing()) {
                    callback.activity.closeSplash();
                }
                closeCallback = null;
            }
            // Reloads at once in the foreground activity. Otherwise it waits 1000 ms, checks
            // currentActivity again, and does nothing if it is still null.
            if (MopubAppOpenAdManager.this.currentActivity != null)
                MopubAppOpenAdManager.this.prepareAd(MopubAppOpenAdManager.this.currentActivity);
            else {
                LOG.debug("mCurrentActivity is null. Wait 1s to fetch");
                // new Handler() binds to the calling thread's Looper, so the delayed retry runs on
                // the thread that delivered the dismiss callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MopubAppOpenAdManager.this.currentActivity != null)
                            MopubAppOpenAdManager.this.prepareAd(MopubAppOpenAdManager.this.currentActivity);
                    }
                }, 1000L);

            }
        }
    };

    /**
     * 准备广告
     */
    public void prepareAd(Activity activity) {
        // A null activity ends the call before any state changes.
        if (activity == null) {
            LOG.error("The param activity is not set", null);
            return;
        }
        AdManager adManager = AdManager.getInstance();
        AdProviderFactory factory = adManager.providerFactories.get("Mopub");
        // The application context is stored only when a factory registered under "Mopub" exists
        // and is initialized; a missing or uninitialized factory returns early.
        if (factory != null && factory.isInitialized()) {
            context = activity.getApplicationContext();
        } else {
            LOG.warn("MopubAdProviderFactory is not initialized");
            return;
        }
        // Once past the factory check, the method logs this error and returns without requesting
        // an ad.
        LOG.error("UnitIds is not set", null);
    }

    public boolean isAdReady() {
        return interstitial != null && interstitial.isReady();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The last activity to start becomes the target for reloads after a dismissal.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The reference is cleared only when the stopping activity is still the current one, so a
        // late stop does not drop a newer activity.
        if (currentActivity == activity)
            currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Runs on ON_START only while this object is registered as a lifecycle observer, and it only
     * logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onLifecycleEventStart() {
        LOG.debug("==> lifecycleEvent, onStart");
        LOG.debug("BackToFront Mode is not enabled");
    }
}
