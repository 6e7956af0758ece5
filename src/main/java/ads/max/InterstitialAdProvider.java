/*
 * Loads and shows one full-screen interstitial at a time through the MAX SDK. It keeps the current
 * ad, the time its load started and the time its load finished in fields that
 * InterstitialLoadListener also writes. loadAd and resumeLoading both lead into loadAdIfAllowed,
 * which creates a fresh MaxInterstitialAd and gives it a load listener; that listener records
 * success or schedules a retry. showInterstitialAd swaps in a display listener that passes show,
 * click and close events to the caller and to every registered AdEventListener. When the ad closes
 * or fails to display, that listener drops the ad and starts the next load.
 */
package ads.max;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log2.Logger;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.UUID;

import ads.ActivityHolder;
import ads.AdsConfig;
import ads.AdsUtils;
import ads.AdRetryHelper;

public final class InterstitialAdProvider implements AdsManager.InterstitialAdController {

    public static final Logger logger = new Logger("MaxInterstitialAdProvider");

    public final AdsManager adManager;
    public final ListenerRegistry adEventHolder;
    @NonNull public final AdRetryHelper retryCounter;

    /**
     * The ad being loaded or held; replaced on each load and set to null once a shown ad is hidden
     * or fails to display.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * elapsedRealtime when the current load began, or 0 when no load is running;
     * InterstitialLoadListener zeroes it on both success and failure.
     */
    public long loadStartTime;
    /**
     * elapsedRealtime of the last successful load, which isAdReady uses to reject stale ads.
     */
    public long lastLoadTime;

    public InterstitialAdProvider(ListenerRegistry adEventHolder) {
        this.adEventHolder = adEventHolder;
        adManager = AdsManager.getInstance();
        retryCounter = new AdRetryHelper();
    }

    @Override
    public final boolean isAdReady() {
        // Ready only when an ad exists, the SDK reports it loaded, and lastLoadTime still passes
        // AdsUtils.isWithinFourHours; an ad loaded too long ago counts as not ready even if the
        // SDK still holds it.
        return interstitialAd != null && interstitialAd.isReady() && AdsUtils.isWithinFourHours(lastLoadTime);
    }

    @Override
    public final void showInterstitialAd(@NonNull final Activity activity, @NonNull final String scene, @Nullable final AdsManager.InterstitialAdListener listener) {
        // The director's policy for this scene is checked first, so a blocked scene reports
        // failure with a null argument even when an ad is loaded.
        if (!AdDirectorUtils.canShowAd(((AdDirector) adManager.director).application, AdType.Interstitial, scene)) {
            logger.debug("Skip showAd, should not show");
            if (listener != null) {
                listener.onAdFailedToShow(null);
            }
            return;
        }

        if (!isAdReady()) {
            logger.error("Interstitial Ad is not ready, fail to to show", null);
            if (listener != null) {
                listener.onAdFailedToShow(null);
            }
            return;
        }

        if (interstitialAd == null) {
            logger.error("mInterstitialAd is null, should not be here", null);
            if (listener != null) {
                listener.onAdFailedToShow(null);
            }
            return;
        }

        // One fresh id per show call ties together the shown, clicked and closed events and the
        // revenue callback of this impression.
        final String impressionId = UUID.randomUUID().toString();
        // This replaces the load listener set in loadAdIfAllowed, and AdDisplayListener turns the
        // load callbacks into no-ops, so the ad must already be loaded by this point.
        interstitialAd.setListener(new AdDisplayListener() {
            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
                logger.debug("==> onAdDisplayed");
                if (listener != null) {
                    listener.onAdShowed();
                }

                ArrayList<AdsManager.AdEventListener> listeners = adEventHolder.listeners;
                if (!listeners.isEmpty()) {
                    for (AdsManager.AdEventListener l : listeners) {
                        l.onAdShowed(AdType.Interstitial, scene, impressionId);
                    }
                }
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
                logger.debug("==> onAdHidden");
                if (listener != null) {
                    listener.onAdClosed();
                }
                // Clearing the ad before reloading makes isAdReady false, so loadAdIfAllowed does
                // not skip; loadStartTime was already zeroed when the load succeeded, so the
                // in-progress check does not block either.
                interstitialAd = null;
                loadAdIfAllowed();

                ArrayList<AdsManager.AdEventListener> listeners = adEventHolder.listeners;
                if (!listeners.isEmpty()) {
                    for (AdsManager.AdEventListener l : listeners) {
                        l.onAdClosed(AdType.Interstitial, scene, impressionId);
                    }
                }
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
                logger.debug("==> onAdClicked");

                ArrayList<AdsManager.AdEventListener> listeners = adEventHolder.listeners;
                if (!listeners.isEmpty()) {
                    for (AdsManager.AdEventListener l : listeners) {
                        l.onAdClicked(AdType.Interstitial, scene, impressionId);
                    }
                }
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                int errorCode = error.getCode();
                logger.error("==> onAdDisplayFailed, errorCode: " + errorCode, null);
                if (listener != null) {
                    // Unlike the earlier failure paths, this one passes the ad's network name,
                    // normalized by IlrdReportHelper, to the caller.
                    listener.onAdFailedToShow(IlrdReportHelper.normalizeNetworkName(ad.getNetworkName()));
                }
                interstitialAd = null;
                loadAdIfAllowed();
            }
        });

        // The extras and the revenue listener are set before showAd so they carry this
        // impression's scene and id.
        interstitialAd.setLocalExtraParameter("scene", scene);
        interstitialAd.setLocalExtraParameter("impression_id", impressionId);
        interstitialAd.setRevenueListener(new RevenueCallback(this, activity, scene, impressionId));
        interstitialAd.showAd();
    }

    @Override
    public final void pauseLoading() {
        logger.debug("==> pauseLoadAd");
        // Only clears retryCounter's count; a running load is not touched here.
        retryCounter.reset();
    }

    @Override
    public final void resumeLoading() {
        logger.debug("==> resumeLoadAd");

        // A load started less than 60 seconds ago counts as still running. For example,
        // loadStartTime 100_000 and now 130_000 gives a gap of 30_000, so nothing happens; at
        // 170_000 the gap is 70_000 and loadAd runs.
        if (isAdReady() || (loadStartTime > 0 && SystemClock.elapsedRealtime() - loadStartTime < 60_000)) {
            logger.debug("Is ready or loading, no need to load ad");
            return;
        }

        loadAd();
    }

    @Override
    public final void loadAd() {
        // Resetting first makes an explicit load start from a retry count of zero. Retries from
        // InterstitialLoadListener call loadAdIfAllowed directly and keep the count.
        retryCounter.reset();
        loadAdIfAllowed();
    }

    /**
     * Runs a chain of guards: config present, unit id non-empty, no ready ad, no load under a
     * minute old, foreground unless backgroundLoading, director allows, activity held. It returns
     * silently at the first guard that fails, without scheduling a retry; otherwise it starts a
     * new load.
     */
    public final void loadAdIfAllowed() {
        final long retriedTimes = retryCounter.retryCount;
        logger.debug("==> doLoadAd, retriedTimes: " + retriedTimes);
        final InterstitialAdProvider instance = this;

        AdsConfig config = adManager.config;
        if (config == null) {
            return;
        }
        final String unitId = config.interstitialAdUnitId;
        if (TextUtils.isEmpty(unitId)) {
            logger.debug("InterstitialAdUnitId is empty, do not load");
            return;
        }
        logger.debug("UnitId: " + unitId);

        if (isAdReady()) {
            logger.debug("Skip loading, already loaded");
            return;
        }
        // A load started less than a minute ago is still treated as in progress
        if (loadStartTime > 0 && SystemClock.elapsedRealtime() - loadStartTime < 60_000) {
            return;
        }

        if (!config.backgroundLoading && !AdsAppStateController.isAppInForeground()) {
            logger.debug("Skip loading, not foreground");
            return;
        }

        if (!((AdDirector) AdsManager.getInstance().director).canLoadAd(AdType.Interstitial)) {
            logger.debug("Skip loading, should not load");
            return;
        }

        // The SDK ad is built against the activity held by ActivityHolder, so nothing loads until
        // an activity is registered there.
        final Activity activity = ActivityHolder.getInstance().activity;
        if (activity == null) {
            logger.debug("HeldActivity is empty, do not load");
            return;
        }

        // The start time is stamped before loadAd, so a second call during the load is caught by
        // the one-minute check.
        loadStartTime = SystemClock.elapsedRealtime();
        interstitialAd = new MaxInterstitialAd(unitId, activity);
        interstitialAd.setListener(new InterstitialLoadListener(instance));
        interstitialAd.loadAd();
    }

    /**
     * Base for show-time listeners: the load callbacks are final no-ops, so display code
     * implements only display, hide, click and display failure.
     */
    public static abstract class AdDisplayListener implements MaxAdListener {

        @Override
        public final void onAdLoaded(@NonNull MaxAd ad) {
        }

        @Override
        public final void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        }
    }

    /**
     * Base for load-time listeners: the display callbacks are final no-ops, leaving only
     * onAdLoaded and onAdLoadFailed to implement.
     */
    public static abstract class AdLoadListener implements MaxAdListener {

        @Override
        public final void onAdDisplayed(@NonNull MaxAd ad) {
        }

        @Override
        public final void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        }

        @Override
        public final void onAdHidden(@NonNull MaxAd ad) {
        }

        @Override
        public final void onAdClicked(@NonNull MaxAd ad) {
        }
    }
}
