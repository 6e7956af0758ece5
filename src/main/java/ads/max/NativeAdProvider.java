/*
 * Holds at most one loaded native ad and the loader that produced it. loadAdIfAllowed creates a
 * MaxNativeAdLoader, and NativeAdLoadListener writes the results back into the public fields here.
 * A loaded ad is handed over either by that listener to a waiting presenter or by onNativeAdReady
 * when a presenter asks. After each handover both fields are cleared and the next load begins;
 * retries, pause and the one-minute in-progress rule work as in InterstitialAdProvider.
 */
package ads.max;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log2.Logger;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import ads.ActivityHolder;
import ads.AdsConfig;
import ads.AdsUtils;
import ads.AdRetryHelper;

public final class NativeAdProvider implements AdsManager.NativeAdController {

    public static final Logger logger = new Logger("MaxNativeAdProvider");

    public final AdsManager adManager;
    public final ListenerRegistry adEventHolder;

    @NonNull
    public final AdRetryHelper retryCounter;
    /**
     * elapsedRealtime when the current load began, or 0 when none is running; NativeAdLoadListener
     * zeroes it on success and failure.
     */
    public long loadStartTime;
    /**
     * elapsedRealtime of the last successful load, checked by isAdReady.
     */
    public long loadedTime;

    /**
     * nativeAd is set by NativeAdLoadListener and nativeAdLoader by loadAdIfAllowed; both are
     * cleared together on handover, leaving the presenter as their only holder.
     */
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;

    public NativeAdProvider(ListenerRegistry adEventHolder) {
        this.adEventHolder = adEventHolder;
        adManager = AdsManager.getInstance();
        retryCounter = new AdRetryHelper();
    }

    @Override
    public final boolean isAdReady() {
        return nativeAd != null && AdsUtils.isWithinFourHours(loadedTime);
    }

    @Override
    public final void onNativeAdReady(AdsManager.BaseNativeAdPresenter presenter) {
        // Nothing happens until both the ad and its loader exist; the ad's age is not checked
        // here.
        if (nativeAd == null || nativeAdLoader == null) {
            return;
        }

        // Only a NativeAdPresenter takes the ad; any other presenter gets nothing and the ad stays
        // held.
        if (presenter instanceof NativeAdPresenter) {
            ((NativeAdPresenter) presenter).bindNativeAd(nativeAd, nativeAdLoader, null);

            nativeAd = null;
            nativeAdLoader = null;

            // The fields were cleared just above, so isAdReady is false and this call can start
            // the next load.
            loadAdIfAllowed();
        }
    }

    @Override
    public final void pauseLoading() {
        logger.debug("==> pauseLoadAd");
        retryCounter.reset();
    }

    @Override
    public final void resumeLoading() {
        logger.debug("==> resumeLoadAd");

        // Same one-minute rule as loadAdIfAllowed; once past it, loadAd also resets the retry
        // count.
        if (isAdReady() || (loadStartTime > 0 && SystemClock.elapsedRealtime() - loadStartTime < 60_000)) {
            logger.debug("Is ready or loading, no need to load ad");
            return;
        }

        loadAd();
    }

    @Override
    public final void loadAd() {
        retryCounter.reset();
        loadAdIfAllowed();
    }

    /**
     * Guards run in order: config, unit id, ready ad, load under a minute old, foreground unless
     * backgroundLoading, director permission, held activity. The first failure returns without
     * loading or scheduling a retry.
     */
    public final void loadAdIfAllowed() {
        final long retriedTimes = retryCounter.retryCount;
        logger.debug("==> doLoadAd, retriedTimes: " + retriedTimes);
        final NativeAdProvider instance = this;

        AdsConfig config = adManager.config;
        if (config == null) {
            return;
        }

        final String unitId = config.nativeAdUnitId;
        if (TextUtils.isEmpty(unitId)) {
            logger.debug("NativeAdUnitId is empty, do not load");
            return;
        }

        if (isAdReady()) {
            logger.debug("Skip loading, already loaded");
            return;
        }

        if (loadStartTime > 0 && SystemClock.elapsedRealtime() - loadStartTime < 60_000) {
            logger.debug("Skip loading, already loading");
            return;
        }

        if (!config.backgroundLoading && !AdsAppStateController.isAppInForeground()) {
            logger.debug("Skip loading, not foreground");
            return;
        }

        if (!((AdDirector) adManager.director).canLoadAd(AdType.Native)) {
            logger.debug("Skip loading, should not load");
            return;
        }

        final Activity activity = ActivityHolder.getInstance().activity;
        if (activity == null) {
            logger.debug("HeldActivity is empty, do not load");
            return;
        }

        // The stamp goes in before the load so repeated calls within a minute are skipped; the new
        // loader replaces the previous one in nativeAdLoader.
        loadStartTime = SystemClock.elapsedRealtime();
        nativeAdLoader = new MaxNativeAdLoader(unitId, activity);
        nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(instance));
        nativeAdLoader.loadAd();
    }
}
