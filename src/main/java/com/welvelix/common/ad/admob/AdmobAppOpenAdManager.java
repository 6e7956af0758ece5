/*
 * Loads AdMob app-open ads and opens a splash activity when the app comes back to the foreground.
 * init fetches ads from unitIds in order, and the load callback moves to the next id after each
 * failure until one ad loads or every id has failed. A loaded ad counts as available for four
 * hours. As activity lifecycle callbacks it tracks the started activity and when an activity last
 * stopped. On ON_START it checks the enabled flag, remote config, launch count, licence, show
 * interval, white and black lists and network, then starts splashActivityClass.
 */
package com.welvelix.common.ad.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import ui.base.ThinkActivity;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.photoeditor.application.MainApplication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.log2.Logger;
import h.r.a.o.AdManager;
import h.r.a.o.AdProviderFactory;
import h.r.a.u.RemoteConfig;
import h.r.i.b.LicenseManager;
import h.r.j.b.ApplicationHolder;
import h.r.j.c.AppUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdmobAppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static final Logger log = new Logger("AdmobAppOpenAdManager");

    /**
     * Created lazily by getInstance with double-checked locking.
     */
    public static AdmobAppOpenAdManager instance;

    public String[] unitIds = null;

    public AppOpenAd appOpenAd = null;

    public long loadedTime = 0;

    public Context appContext;

    /**
     * Volatile so that the guard in init sees a fetch in progress; the load callback clears it
     * when an ad loads or every unit id has failed.
     */
    public volatile boolean isFetching = false;

    /**
     * Index into unitIds of the unit being tried; reset to 0 after a success, after all ids fail,
     * or after an empty id.
     */
    public int unitIndex = 0;

    /**
     * Class-name suffixes matched with endsWith; each start check adds the remote config entries
     * to these sets, so they only grow.
     */
    public Set<String> blacklist = new HashSet<>();
    public Set<String> whitelist = new HashSet<>();

    public boolean backToFrontEnabled = false;
    public boolean isAdShowing = false;

    /**
     * elapsedRealtime of the last onActivityStopped; the ad is suppressed unless more than
     * showIntervalMs has passed since then.
     */
    public long lastActivityStopTime = 0;
    public long showIntervalMs = 0;

    /**
     * Set in onActivityStarted and cleared in onActivityStopped, so it is null while no activity
     * is started.
     */
    public Activity currentActivity;
    public Class<? extends AdmobAppOpenSplashActivity> splashActivityClass;
    public AppProvider appProvider;

    private AdmobAppOpenAdManager() {
    }

    public static AdmobAppOpenAdManager getInstance() {
        if (instance == null) {
            synchronized (AdmobAppOpenAdManager.class) {
                if (instance == null) {
                    instance = new AdmobAppOpenAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts an asynchronous portrait load for one unit id; the result arrives in loadCallback,
     * which may call back here with the next id. An empty id ends the whole fetch sequence.
     */
    public final void fetchAd(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            log.error("UnitId is empty", null);
            unitIndex = 0;
            isFetching = false;
            return;
        }
        log.debug("Fetch ad line item, unitId: " + unitId);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(appContext, unitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();

        // Fetching requires the Admob provider factory to be registered and initialized; otherwise
        // init returns without fetching.
        AdProviderFactory adProviderFactory = AdManager.getInstance().adProviderFactoryMap.get("Admob");
        if (adProviderFactory == null || !adProviderFactory.isInitialized()) {
            log.info("AdmobAdProviderFactory is not initialized");
            return;
        }
        if (unitIds == null || unitIds.length <= 0) {
            log.error("UnitIds is not set", null);
            return;
        }
        if (isFetching) {
            log.debug("Already fetching, skip fetching");
            return;
        }

        isFetching = true;
        log.debug("Fetch ads");
        unitIndex = 0;
        fetchAd(unitIds[unitIndex]);
    }

    public boolean isAdAvailable() {
        long now = SystemClock.elapsedRealtime();
        // 3600000 * 4 = 14,400,000 ms; an ad loaded longer ago than this is treated as
        // unavailable, measured with the monotonic elapsedRealtime clock.
        boolean isLessThan4h = now - loadedTime < 3600000 * 4;
        return appOpenAd != null && isLessThan4h;
    }

    public final AppOpenAd.AppOpenAdLoadCallback loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    log.debug("==> [LoadAppOpenAdCallback], onAppOpenAdLoaded");
                    appOpenAd = ad;
                    loadedTime = SystemClock.elapsedRealtime();
                    isFetching = false;
                    unitIndex = 0;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    log.error("==> [LoadAppOpenAdCallback], onAppOpenAdFailedToLoad, errorCode: "
                            + loadAdError.getCode() + ", " + loadAdError.getMessage(), null);
                    // Each failure advances to the next unit id. Example: with three ids, failures
                    // at indexes 0 and 1 lead to a try at index 2, and a third failure resets the
                    // index and clears isFetching.
                    unitIndex++;
                    if (unitIndex < unitIds.length) {
                        log.debug("Load next line item, index: " + unitIndex);
                        fetchAd(unitIds[unitIndex]);
                    } else {
                        log.info("All line items tried and failed");
                        unitIndex = 0;
                        isFetching = false;
                    }
                }
            };

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onLifecycleEventStart() {
        log.debug("==> lifecycleEvent, onStart");
        // The checks below run in order, and the first one that fails returns without showing
        // anything.
        if (!backToFrontEnabled) {
            log.debug("BackToFront Mode is not enabled");
            return;
        }

        if (appProvider != null) {
            // Showing requires the remote switch to be on, at least one prior launch and no pro
            // licence; these checks are skipped when appProvider is null.
            MainApplication application = ((ApplicationHolder) appProvider).application;
            RemoteConfig appRemoteConfig = RemoteConfig.getInstance();
            boolean isFeatureEnabled = appRemoteConfig.getBoolean(
                    appRemoteConfig.buildKey("ads", "IsAppOpenAdEnabled"), false)
                    && AppUtils.getLaunchCount(application) > 0
                    && !LicenseManager.getInstance(application).isPro();
            if (!isFeatureEnabled) {
                return;
            }
        }
        // Example: with showIntervalMs at 30000, coming back 20 s after the last stop skips the
        // ad.
        if (SystemClock.elapsedRealtime() - lastActivityStopTime <= showIntervalMs) {
            log.debug("checkIsLessThanShowAdInterval");
            return;
        }
        String className;
        Activity currentActivity = this.currentActivity;
        if (currentActivity == null) {
            log.debug("currentActivity is null");
            return;
        }
        // Only activities derived from ThinkActivity can trigger the splash.
        if (!(currentActivity instanceof ThinkActivity)) {
            log.debug("currentActivity does not belong to the app");
            return;
        }
        className = currentActivity.getClass().getSimpleName();

        // Check white list
        Set<String> whiteList = whitelist;
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        String[] whitelistArray = remoteConfig.getStringArray(
                remoteConfig.buildKey("ads", "AppOpenAdWhitelist"), null);
        if (whitelistArray != null) {
            whiteList.addAll(Arrays.asList(whitelistArray));
        }
        // A non-empty whitelist requires the simple class name to end with one of its entries; an
        // empty whitelist allows every activity.
        if (whiteList.size() > 0) {
            boolean shouldShow = false;
            for (String white : whiteList) {
                if (className.endsWith(white)) {
                    shouldShow = true;
                    break;
                }
            }
            if (!shouldShow) {
                log.debug("Activity not in whitelist, className: " + className);
                return;
            }
        }

        // Check black list
        Set<String> blackList = blacklist;
        remoteConfig = RemoteConfig.getInstance();
        String[] blacklistArray = remoteConfig.getStringArray(
                remoteConfig.buildKey("ads", "AppOpenAdBlacklist"), null);
        if (blacklistArray != null) {
            blackList.addAll(Arrays.asList(blacklistArray));
        }
        if (blackList.size() > 0) {
            boolean dismissed = false;
            for (String black : blackList) {
                if (className.endsWith(black)) {
                    dismissed = true;
                    break;
                }
            }
            if (dismissed) {
                log.debug("Activity in blacklist by FRC, className: " + className);
                return;
            }
        }

        // Check skip list
        if (this.currentActivity instanceof DialogFragmentActivity) {
            log.debug("Skip the activity, className: " + className);
            return;
        }

        log.debug("currentActivity: " + this.currentActivity.getComponentName().getClassName());
        Activity activity = this.currentActivity;
        if (!app.util.AppUtils.isNetworkAvailable(activity)) {
            log.debug("No network");
            return;
        }
        if (splashActivityClass == null) {
            log.error("mSplashActivityClass not set", null);
            return;
        }
        // The splash is started from the current activity with no transition animation.
        Intent intent = new Intent(activity, splashActivityClass);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        currentActivity = null;
        // Remember activity's last stopped time
        lastActivityStopTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public interface Callback {

    }

    public interface AppProvider {

    }
}
