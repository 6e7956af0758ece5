/*
 * Loads and shows one AdMob app-open ad at a time, kept in appOpenAd. loadAppOpenAd runs a chain
 * of guards: a config must exist, the unit id must be non-empty, no ad may be ready, no load may
 * have started in the last 60 seconds, the app must be in the foreground unless background loading
 * is on, and the director must allow it. It then requests the first unit id. The load callback
 * either stores the ad and its timestamps or hands a retry to the AdRetryHelper.
 * onNativeAdRequested shows the stored ad through an AppOpenFullScreenCallback, which clears the
 * field and triggers the next load.
 */
package app.ads.admob;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.UUID;

import ads.AdRetryHelper;
import ads.AdsConfig;
import ads.AdsUtils;
import app.log2.Logger;
import app.tasks.NativeAdEventListener;
import app.tasks.BaseAppOpenLandingActivity;

public final class AdmobAppOpenAdProvider implements AdsManager.NativeAdRequester {
    
    /**
     * Shared logger, also used by AppOpenFullScreenCallback.
     */
    public static final Logger LOG = new Logger("AdmobAppOpenAdProvider");
    @NonNull
    public final AdRetryHelper retryScheduler;
    /**
     * Application context, so the provider holds no reference to the activity that shows the ad.
     */
    public final Context context;
    /**
     * Registry whose listeners list receives loaded, shown, clicked and closed events and revenue
     * reports.
     */
    public final ListenerRegistry listeners;
    public final AdsManager adManager;
    /**
     * The loaded ad, or null. The full-screen callback clears it on show, dismiss or show failure,
     * and a new load clears it if the orientation changed.
     */
    public AppOpenAd appOpenAd;
    /**
     * elapsedRealtime of the last successful load, or 0 before any load; this is the value checked
     * by the four-hour age test.
     */
    public long lastLoadTime = 0L;
    /**
     * Orientation captured when a load starts; the ad counts as ready only while the device is
     * still in it, because each request asks for a portrait or a landscape ad.
     */
    public int lastOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * elapsedRealtime when the pending load began, reset to 0 by both load callbacks; a nonzero
     * value under 60 s old means a request is in flight.
     */
    public long loadStartTime;

    public AdmobAppOpenAdProvider(Application application, ListenerRegistry listenerRegistry) {
        context = application.getApplicationContext();
        listeners = listenerRegistry;
        adManager = AdsManager.getInstance();
        retryScheduler = new AdRetryHelper();
    }

    @Override
    public boolean isAdReady() {
        return appOpenAd != null
                && AdsUtils.isWithinFourHours(lastLoadTime)
                && lastOrientation == context.getResources().getConfiguration().orientation;
    }
    
    @Override
    public void onNativeAdRequested(@NonNull BaseAppOpenLandingActivity activity, @NonNull String scene, @Nullable NativeAdEventListener listener) {
        LOG.info("==> showAd, activity: " + activity + ", scene: " + scene);
        if (!AdDirectorUtils.canShowAd(((AdDirector) adManager.director).application, AdType.AppOpen, scene)) {
            LOG.info("Skip showAd, should not show");
            if (listener != null) {
                listener.onAdFailedToShow();
            }
            return;
        }
        if (!isAdReady()) {
            LOG.error("AppOpen Ad is not ready, fail to show", null);
            if (listener != null) {
                listener.onAdFailedToShow();
            }
            return;
        }
        if (appOpenAd == null) {
            LOG.error("mAppOpenAd is null, should not be here", null);
            if (listener != null) {
                listener.onAdFailedToShow();
            }
            return;
        }
        // A new id for each showing ties this impression's click, show and close events and its
        // revenue report together.
        String id = UUID.randomUUID().toString();
        appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, listener, scene, id, appOpenAd));
        // The ad is captured in a local so the revenue lambda reports the shown ad's unit id and
        // response info even after appOpenAd is cleared or replaced by a reload.
        AppOpenAd shownAd = appOpenAd;
        appOpenAd.setOnPaidEventListener(adValue -> FilterLoader.reportAdRevenue(context, AdType.AppOpen,
                shownAd.getAdUnitId(), shownAd.getResponseInfo(), adValue, scene, id, listeners));
        appOpenAd.show(activity);
    }
    
    @Override
    public void pauseLoading() {
        LOG.info("==> pauseLoadAd");
        retryScheduler.reset();
    }
    
    @Override
    public void resumeLoading() {
        LOG.info("==> resumeLoadAd");
        boolean isReady = isAdReady();
        if (isReady || loadStartTime > 0 && (SystemClock.elapsedRealtime() - loadStartTime < 60000)) {
            LOG.info("Is ready or loading, no need to load ad");
            return;
        }
        loadAd();
    }
    
    /**
     * Retry entry point: unlike loadAd it keeps the retry count, so scheduled retries advance the
     * back-off. Every early return leaves loadStartTime as it was.
     */
    public void loadAppOpenAd() {
        LOG.info("==> doLoadAd, retriedTimes: " + retryScheduler.retryCount);
        AdsConfig configProvider = adManager.config;
        if (configProvider == null) return;
        String unitId = configProvider.appOpenAdUnitId;
        if (TextUtils.isEmpty(unitId)) {
            LOG.info("AppOpenAdUnitId is empty, do not load");
            return;
        }
        if (isAdReady()) {
            LOG.info("Skip loading, already loaded");
            return;
        }
        // A load marked at 0 ms and checked at 30 000 ms is skipped; from 60 000 ms on, a new
        // request is allowed even if the old callback never arrived.
        if (loadStartTime > 0 && SystemClock.elapsedRealtime() - loadStartTime < 60 * 1000L) {
            LOG.info("Skip loading, already loading");
            return;
        }
        if (!configProvider.backgroundLoading && !AdsAppStateController.isAppInForeground()) {
            LOG.info("Skip loading, not foreground");
            return;
        }
        if (!((AdDirector) adManager.director).canLoadAd(AdType.AppOpen)) {
            LOG.info("Skip loading, should not load");
            return;
        }

        // The unit id is either a single id or a JSON array of ids
        String[] unitIdStrSplitArray;
        // For example, "id1" becomes a one-element array, while ["id1","id2"] parses into two
        // entries; only element 0 is requested below.
        if (!unitId.contains("[")) {
            unitIdStrSplitArray = new String[]{unitId};
        } else {
            try {
                JSONArray jSONArray = new JSONArray(unitId);
                int length = jSONArray.length();
                unitIdStrSplitArray = new String[length];
                for (int index = 0; index < length; index++) unitIdStrSplitArray[index] = jSONArray.getString(index);
            } catch (JSONException e) {
                LOG.error(null, e);
                unitIdStrSplitArray = null;
            }
        }
        if (unitIdStrSplitArray == null || unitIdStrSplitArray.length == 0) {
            LOG.info("Unexpected AppOpenAdUnitId format, do not load, appOpenAdUnitId: " + unitId);
            return;
        }

        // The in-flight marker is set before the asynchronous request, so calls made meanwhile are
        // stopped by the 60 s guard.
        loadStartTime = SystemClock.elapsedRealtime();
        int currentOrientation = context.getResources().getConfiguration().orientation;
        // An ad held from the other orientation is dropped, since isAdReady would reject it
        // anyway.
        if (currentOrientation != lastOrientation) appOpenAd = null;
        lastOrientation = currentOrientation;
        AppOpenAd.load(context, unitIdStrSplitArray[0],
                new AdRequest.Builder().build(),
                Configuration.ORIENTATION_PORTRAIT == currentOrientation
                        ? AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT
                        : AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        LOG.info("==> onAdLoaded");
                        // Stores the ad, clears the back-off and the in-flight marker, and stamps
                        // the load time used by the four-hour check before notifying listeners.
                        appOpenAd = ad;
                        retryScheduler.reset();
                        loadStartTime = 0L;
                        lastLoadTime = SystemClock.elapsedRealtime();
                        ArrayList<AdsManager.AdEventListener> eventListeners = listeners.listeners;
                        if (!eventListeners.isEmpty()) {
                            for (AdsManager.AdEventListener listener : eventListeners) {
                                AdType type = AdType.Interstitial;
                                listener.onAdLoaded();
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        LOG.error("==> onAdLoadFailed, errCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage()
                                + ", retried: " + retryScheduler.retryCount, null);
                        // The in-flight marker is cleared first so the retried loadAppOpenAd is
                        // not blocked by the 60 s guard.
                        loadStartTime = 0L;
                        retryScheduler.scheduleRetry(AdmobAppOpenAdProvider.this::loadAppOpenAd);
                    }
                }
        );
    }
    
    @Override
    public void loadAd() {
        retryScheduler.reset();
        loadAppOpenAd();
    }

}
