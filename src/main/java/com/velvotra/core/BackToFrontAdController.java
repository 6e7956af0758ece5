/*
 * Decides, each time the app returns to the foreground, whether to open the back-to-front activity
 * named in the ads config over the activity that is currently started. Activity lifecycle
 * callbacks keep currentActivity pointing at the last started activity and clear it on any stop,
 * and onAppGoForeground reads it. The checks run in a fixed order: the 30-second window, the app
 * open ad unit id, the configured class, the current activity, then remote config flags, the
 * director rules, the activity type and the white and black lists. The first check that fails
 * reports to callback, if one is set, and ends the call without starting anything.
 */
package com.velvotra.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirectorUtils;

import java.util.HashSet;

import app.config2.RemoteConfigManager2;
import app.tasks.BaseAppOpenLandingActivity;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import app.log2.Logger;
import ui.base.ThinkActivity;

/**
 * Tracks the started activity and, when the app comes back to foreground, may open
 * the back-to-front activity set in the ads config.
 *
 * <p>The redirect is skipped when it happens within 30 seconds of
 * {@link #lastBackgroundTime}, when there is no app open ad unit id, no
 * back-to-front activity class or no current activity, or when the remote config
 * and the activity rules do not allow it. In these cases the
 * {@link AppOpenAdCallback} is notified with the current activity.
 *
 * @see AdsAppStateController
 */
public final class BackToFrontAdController implements Application.ActivityLifecycleCallbacks, AdsAppStateController.AppStateListener {

    /**
     * Lint is silenced because this singleton keeps an Activity reference in currentActivity.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile BackToFrontAdController instance;
    public static final Logger logger = new Logger("BackToFrontAppOpenAdController");

    /**
     * Elapsed-realtime milliseconds compared against in onAppGoForeground; the comparison resets
     * it to 0 when it falls inside the 30-second window.
     */
    public volatile long lastBackgroundTime = 0;

    /**
     * Last activity passed to onActivityStarted, or null after any onActivityStopped;
     * onAppGoForeground uses it both as the host and as the value handed to the callback.
     */
    public Activity currentActivity;

    /**
     * Optional listener for skipped redirects; every skip path checks it for null before calling
     * it.
     */
    public AppOpenAdCallback callback;

    /**
     * Returns the singleton instance.
     */
    public static BackToFrontAdController getInstance() {
        // Double-checked locking on the class, with the volatile field, so that concurrent first
        // calls create only one instance.
        if (instance == null) {
            synchronized (BackToFrontAdController.class) {
                if (instance == null) {
                    instance = new BackToFrontAdController();
                }
            }
        }
        return instance;
    }

    @Override
    public void onAppGoForeground() {
        logger.debug("==> doOnAppGoForeground");

        // With elapsedRealtime at 100000 and lastBackgroundTime at 80000, the difference of 20000
        // is below 30000, so the redirect is skipped; at 140000 the difference is 60000 and the
        // checks go on.
        if (SystemClock.elapsedRealtime() - lastBackgroundTime < 30000L) {
            // Clearing it means that the next foreground event is no longer caught by this window
            // until the field is set again.
            lastBackgroundTime = 0;
            if (callback != null) {
                callback.onBackToFrontSkipped(currentActivity);
            }
            return;
        }

        // Reads config straight from AdsManager, so setConfig must have run before the app first
        // comes to the foreground.
        if (TextUtils.isEmpty(AdsManager.getInstance().config.getAdUnitId(AdType.AppOpen))) {
            logger.debug("AppOpenAdUnitId is empty, do not show");
            if (callback != null) {
                callback.onBackToFrontSkipped(currentActivity);
            }
            return;
        }

        // The same class is read again when the Intent is built.
        Class<?> backToFontActivityClass = AdsManager.getInstance().config.backToFontActivityClass;
        if (backToFontActivityClass == null) {
            logger.debug("backToFontActivityClass is null, do not show");
            if (callback != null) {
                callback.onBackToFrontSkipped(currentActivity);
            }
            return;
        }

        // The callback still gets currentActivity here, which is null on this path.
        if (currentActivity == null) {
            logger.debug("currentActivity is null");
            if (callback != null) {
                callback.onBackToFrontSkipped(currentActivity);
            }
            return;
        }

        boolean shouldShowBackToFontActivity = false;

        Activity topActivity = currentActivity;
        // Both remote flags default to true, so a missing key leaves the redirect enabled.
        boolean appOpenAdEnabled = RemoteConfigManager2.getInstance().getBoolean("IsAppOpenAdEnabled", true);
        Logger directorLogger = AdDirectorUtils.logger;
        if (!appOpenAdEnabled) {
            directorLogger.debug("App open ad is disabled by remote config, skip showing");
        } else if (!RemoteConfigManager2.getInstance().getBoolean("IsAppOpenAdForBackToFrontEnabled", true)) {
            directorLogger.debug("Back to front app open ad is disabled by remote config, skip showing");
        } else if (topActivity == null) {
            directorLogger.debug("TopActivity is null, skip showing app open ad");
        } else if (!AdDirectorUtils.canShowAd(topActivity, AdType.AppOpen, null)) {
            directorLogger.debug("Should not show app open ad, skip showing app open ad");
        } else {
            // The fully qualified class name is what the white and black list entries are matched
            // against as suffixes.
            String className = topActivity.getComponentName().getClassName();
            // Only ThinkActivity subclasses qualify, and DialogFragmentActivity and BaseAppOpenLandingActivity
            // hosts are excluded, so an ad never stacks on those screens.
            if (!(topActivity instanceof ThinkActivity)) {
                directorLogger.debug("The top activity is not instance of ThinkActivity, Skip showing back to front app open ad, className: ".concat(className));
            } else if (topActivity instanceof DialogFragmentActivity) {
                directorLogger.debug("The top activity is instance of DialogFragmentActivity, Skip showing back to front app open ad, className: ".concat(className));
            } else if (topActivity instanceof BaseAppOpenLandingActivity) {
                directorLogger.debug("The top activity is instance of BaseAppOpenLandingActivity, Skip showing back to front app open ad, className: ".concat(className));
            } else {
                shouldShowBackToFontActivity = true;

                // With a non-empty whitelist, the class name must end with one of its entries
                HashSet whitelist = AdDirectorUtils.appOpenWhitelist;
                // A suffix match is enough: with the entry "MainActivity", the class name
                // "com.example.MainActivity" passes. An empty whitelist lets every remaining
                // activity through.
                if (!whitelist.isEmpty()) {
                    directorLogger.debug("BackToFrontActivitiesWhitelist is not empty. use white list mode");
                    boolean inWhitelist = false;
                    for (Object entry : whitelist) {
                        if (className.endsWith((String) entry)) {
                            inWhitelist = true;
                            break;
                        }
                    }
                    if (!inWhitelist) {
                        directorLogger.debug("Activity is not in whitelist, skip showing back to front app open ad.  ClassName: ".concat(className));
                        shouldShowBackToFontActivity = false;
                    }
                }

                // The blacklist is consulted only when the whitelist did not already reject the
                // class, and its first suffix match ends the loop.
                if (shouldShowBackToFontActivity) {
                    HashSet blacklist = AdDirectorUtils.appOpenBlacklist;
                    if (!blacklist.isEmpty()) {
                        for (Object entry : blacklist) {
                            if (className.endsWith((String) entry)) {
                                directorLogger.debug("Activity is in black, skip showing back to front app open ad.  ClassName: "
                                        .concat(className));
                                shouldShowBackToFontActivity = false;
                                break;
                            }
                        }
                    }
                }

                if (shouldShowBackToFontActivity) {
                    directorLogger.debug("Should show AppOpen ads, activity class: ".concat(className));
                }
            }
        }

        // Collects every rejection from the rule block above into one skip path.
        if (!shouldShowBackToFontActivity) {
            logger.debug("shouldShowBackToFrontActivity returns false, do not show");
            if (callback != null) {
                callback.onBackToFrontSkipped(currentActivity);
            }
            return;
        }

        logger.debug("Show backToFrontActivity, currentActivity: " + currentActivity.getComponentName().getClassName());
        // The current activity is the Intent's context, so the back-to-front activity opens in
        // that activity's task.
        Intent intent = new Intent(currentActivity, AdsManager.getInstance().config.backToFontActivityClass);
        currentActivity.startActivity(intent);
        // Passing 0 for both animations makes the switch happen without a transition animation.
        currentActivity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAppGoBackground() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        logger.debug("==> onActivityStopped: " + activity.getComponentName().getClassName());

        // The reference is cleared whichever activity stops, not only when it is the one stored.
        currentActivity = null;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        logger.debug("==> onActivityStarted: " + activity.getComponentName().getClassName());

        // The most recently started activity replaces any earlier one.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Implemented by callers that must act when no back-to-front activity is started.
     */
    public interface AppOpenAdCallback {
        /** The back-to-front activity was not opened; activity is the current one, if any. */
        void onBackToFrontSkipped(@Nullable Activity activity);
    }

}
