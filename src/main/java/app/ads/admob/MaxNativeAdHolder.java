/*
 * Holds at most one AdMob native ad at a time. doLoadAd requests an ad when none is held or
 * loading, and the loaded ad is stored with its listener and load time. onNativeAdReady gives the
 * ad to a presenter and starts the next load right away. A presenter queued in
 * NativeAdPresenterRegistry before an ad arrived is served from the load callback. loadStartTime
 * doubles as an in-flight marker that blocks a second request for 60 seconds, and loadedTime
 * limits how long a held ad counts as ready.
 */
package app.ads.admob;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.NativeAdPresenterRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;

import ads.AdRetryHelper;
import ads.AdsConfig;
import ads.AdsUtils;
import app.log2.Logger;

/**
 * The AdMob native ad controller: keeps one loaded native ad and hands it to the next presenter
 * that asks (or that waits in NativeAdPresenterRegistry), then loads the next one.
 */
public final class MaxNativeAdHolder implements AdsManager.NativeAdController {
    public static final Logger LOG = new Logger("AdmobNativeAdProvider");

    public final Context context;
    public final ListenerRegistry listenerRegistry;
    public final AdsManager adsManager;
    /**
     * Reset on a direct loadAd, on a successful load and on pause; here its retryCount is only
     * logged.
     */
    @NonNull
    public final AdRetryHelper retryPolicy = new AdRetryHelper();
    /**
     * The held ad; null before the first load and again once it has been handed out.
     */
    public NativeAd nativeAd;
    /** The listener of the load that gave nativeAd; the presenter that takes the ad takes it too. */
    public NativeAdCallback nativeAdCallback;
    /**
     * elapsedRealtime of the last successful load, which isAdReady checks against the four-hour
     * limit.
     */
    public long loadedTime;
    /**
     * elapsedRealtime when the current request started, or 0 when none is in flight. A value older
     * than 60 seconds counts as stalled and no longer blocks a new request.
     */
    public long loadStartTime;

    public MaxNativeAdHolder(Application application, ListenerRegistry listenerRegistry) {
        this.context = application.getApplicationContext();
        this.listenerRegistry = listenerRegistry;
        this.adsManager = AdsManager.getInstance();
    }

    @Override
    public boolean isAdReady() {
        // An ad older than four hours is no longer ready. It stays in nativeAd until the next
        // successful load replaces it.
        return nativeAd != null && AdsUtils.isWithinFourHours(loadedTime);
    }

    @Override
    public void onNativeAdReady(AdsManager.BaseNativeAdPresenter presenter) {
        if (!isAdReady()) {
            return;
        }
        // The ad and its callback are cleared before binding, so the same ad is not handed to a
        // second presenter.
        NativeAd ad = nativeAd;
        NativeAdCallback callback = nativeAdCallback;
        nativeAd = null;
        nativeAdCallback = null;
        presenter.bindNativeAd(ad, null, callback);
        // The held ad went to the presenter, so the next one is loaded.
        doLoadAd();
    }

    @Override
    public void pauseLoading() {
        LOG.debug("==> pauseLoadAd");
        retryPolicy.reset();
    }

    @Override
    public void resumeLoading() {
        LOG.debug("==> resumeLoadAd");
        // Loads only when no fresh ad is held and no request started in the last 60 seconds. For
        // example, a request started 70 seconds ago counts as stale, so a new one begins.
        if (!isAdReady() && (loadStartTime <= 0 || SystemClock.elapsedRealtime() - loadStartTime >= 60000L)) {
            loadAd();
        } else {
            LOG.debug("Is ready or loading, no need to load ad");
        }
    }

    @Override
    public void loadAd() {
        // A direct call clears the retry state first, unlike the reload that follows handing an ad
        // out.
        retryPolicy.reset();
        doLoadAd();
    }

    /** Loads unless an ad is held or loading, the unit id is empty or the director refuses. */
    public void doLoadAd() {
        LOG.debug("==> doLoadAd, retriedTimes: " + retryPolicy.retryCount);
        AdsConfig config = adsManager.config;
        // Without a config, nothing is loaded and nothing is logged.
        if (config == null) {
            return;
        }
        String adUnitId = config.nativeAdUnitId;
        if (TextUtils.isEmpty(adUnitId)) {
            LOG.debug("NativeAdUnitId is empty, do not load");
            return;
        }
        if (isAdReady()) {
            LOG.debug("Skip loading, already loaded");
            return;
        }
        // This is the same 60-second in-flight window that resumeLoading uses.
        if (loadStartTime > 0 && SystemClock.elapsedRealtime() - loadStartTime < 60000L) {
            LOG.debug("Skip loading, already loading");
            return;
        }
        // While the app is in the background, a load starts only if config enables background
        // loading.
        if (!config.backgroundLoading && !AdsAppStateController.isAppInForeground()) {
            LOG.debug("Skip loading, not foreground");
            return;
        }
        if (!((AdDirector) adsManager.director).canLoadAd(AdType.Native)) {
            LOG.debug("Skip loading, should not load");
            return;
        }
        // Set before the request goes out, so a second call within 60 seconds is skipped.
        loadStartTime = SystemClock.elapsedRealtime();
        // One listener per request. It is stored with the ad so the presenter gets the listener of
        // that same load.
        final NativeAdListener adListener = new NativeAdListener(this);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    LOG.debug("==> onNativeAdLoaded");
                    nativeAd = ad;
                    nativeAdCallback = adListener;
                    loadedTime = SystemClock.elapsedRealtime();
                    // Clearing loadStartTime ends the in-flight window as soon as the ad arrives.
                    loadStartTime = 0;
                    retryPolicy.reset();
                    listenerRegistry.forEach(AdsManager.AdEventListener::onAdLoaded);
                    // A presenter that asked before the ad was there takes it now.
                    if (!NativeAdPresenterRegistry.getInstance().presenters.isEmpty()) {
                        // Only one presenter, the one popped from the registry, is served here.
                        // onNativeAdReady then starts the next load for any others still waiting.
                        onNativeAdReady(NativeAdPresenterRegistry.getInstance().presenters.pop());
                    }
                })
                .withAdListener(adListener)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** The AdMob listener of one native ad; placement and requestId are set when it is shown. */
    public abstract static class NativeAdCallback extends AdListener {
        /**
         * Stays null until the ad is shown.
         */
        public String placement;
        public String requestId;
    }
}
