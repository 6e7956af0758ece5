/*
 * Keeps at most one loaded rewarded ad. Loading runs through doLoadAd, which declines when there
 * is no config or unit id, an ad is ready, a load began under a minute ago, the app is in the
 * background without background loading, the director forbids it, or no activity is held. A
 * successful load stores the ad and tells every registered listener; a failure clears it and
 * schedules a retry through AdRetryHelper. Showing checks the director and readiness first.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.ActivityHolder;
import ads.AdRetryHelper;
import ads.AdsConfig;
import ads.AdsUtils;
import app.log2.Logger;

/**
 * Controls one AdMob rewarded ad at a time: loads it, shows it for a scene and reloads after it
 * was used or failed; the reward is handed over when the ad is dismissed (RewardedAdListener).
 */
public final class AdmobRewardedAdProvider implements AdsManager.RewardedAdController {
    public static final Logger logger = new Logger("AdmobRewardedAdProvider");

    public final Context context;
    /**
     * Listener registry that hears of every successful load and is passed along with each paid
     * event.
     */
    public final ListenerRegistry adConfig;
    public final AdsManager adsManager;
    @NonNull
    public final AdRetryHelper retryPolicy = new AdRetryHelper();
    public RewardedAd rewardedAd;
    /**
     * Both times are SystemClock.elapsedRealtime values; loadStartTime is 0 while no load is in
     * flight.
     */
    public long loadedTime;
    public long loadStartTime;

    public AdmobRewardedAdProvider(Application application, ListenerRegistry adConfig) {
        this.context = application.getApplicationContext();
        this.adConfig = adConfig;
        this.adsManager = AdsManager.getInstance();
    }

    @Override
    public boolean isAdReady() {
        // An ad counts as ready only while AdsUtils.isWithinFourHours holds for its loadedTime.
        return rewardedAd != null && AdsUtils.isWithinFourHours(loadedTime);
    }

    @Override
    public void showRewardedAd(@NonNull FragmentActivity activity, @NonNull String scene, @NonNull AdsManager.RewardedAdListener listener) {
        // The director's rule for this scene is checked before readiness; either refusal reports
        // onAdFailedToShow and shows nothing.
        if (!AdDirectorUtils.canShowAd(((AdDirector) adsManager.director).application, AdType.Rewarded, scene)) {
            logger.debug("Skip showAd, should not show");
            listener.onAdFailedToShow();
            return;
        }
        if (!isAdReady()) {
            logger.error("Rewarded Ad is not ready, fail to show", null);
            listener.onAdFailedToShow();
            return;
        }
        // Local copy, so the listeners set below keep pointing at the ad being shown even if a
        // reload replaces rewardedAd.
        final RewardedAd ad = rewardedAd;
        // One request id per show ties together the events of this impression.
        final String requestId = UUID.randomUUID().toString();
        ad.setOnPaidEventListener(adValue -> FilterLoader.reportAdRevenue(context, AdType.Rewarded,
                ad.getAdUnitId(), ad.getResponseInfo(), adValue, scene, requestId, adConfig));
        // Shared between the reward callback and RewardedAdListener; it stays false when the user
        // closes the ad before earning.
        final AtomicBoolean rewardEarned = new AtomicBoolean(false);
        ad.setFullScreenContentCallback(new RewardedAdListener(this, rewardEarned, listener, scene, requestId));
        ad.show(activity, rewardItem -> {
            logger.debug("==> onUserEarnedReward");
            rewardEarned.set(true);
        });
    }

    @Override
    public void pauseLoading() {
        logger.debug("==> pauseLoadAd");
        // Only the retry state is reset; a load already in flight is not cancelled.
        retryPolicy.reset();
    }

    @Override
    public void resumeLoading() {
        logger.debug("==> resumeLoadAd");
        // A load counts as in flight for 60000 ms: one started 30 s ago blocks this call, one
        // started 61 s ago is treated as stale and a new load begins.
        if (!isAdReady() && (loadStartTime <= 0 || SystemClock.elapsedRealtime() - loadStartTime >= 60000L)) {
            loadAd();
        } else {
            logger.debug("Is ready or loading, no need to load ad");
        }
    }

    @Override
    public void loadAd() {
        // A direct load starts the retry count over, unlike the retries scheduled after a failure,
        // which call doLoadAd without resetting.
        retryPolicy.reset();
        doLoadAd(false);
    }

    /** force skips only the ready check (a failed show reloads over the broken ad). */
    public void doLoadAd(boolean force) {
        logger.debug("==> doLoadAd, retriedTimes: " + retryPolicy.retryCount);
        AdsConfig config = adsManager.config;
        if (config == null) {
            return;
        }
        String adUnitId = config.rewardedAdUnitId;
        if (TextUtils.isEmpty(adUnitId)) {
            logger.debug("RewardedAdUnitId is empty, do not load");
            return;
        }
        if (!force && isAdReady()) {
            logger.debug("Skip loading, already loaded");
            return;
        }
        if (loadStartTime > 0 && SystemClock.elapsedRealtime() - loadStartTime < 60000L) {
            logger.debug("Skip loading, already loading");
            return;
        }
        if (!config.backgroundLoading && !AdsAppStateController.isAppInForeground()) {
            logger.debug("Skip loading, not foreground");
            return;
        }
        if (!((AdDirector) adsManager.director).canLoadAd(AdType.Rewarded)) {
            logger.debug("Skip loading, should not load");
            return;
        }
        Activity heldActivity = ActivityHolder.getInstance().activity;
        if (heldActivity == null) {
            logger.debug("HeldActivity is empty, do not load");
            return;
        }
        loadStartTime = SystemClock.elapsedRealtime();
        RewardedAd.load(heldActivity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                logger.debug("==> onAdLoaded");
                rewardedAd = ad;
                retryPolicy.reset();
                loadedTime = SystemClock.elapsedRealtime();
                // Cleared on both outcomes so the one-minute window does not block the next load.
                loadStartTime = 0;
                adConfig.forEach(AdsManager.AdEventListener::onAdLoaded);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                logger.error("==> onAdFailedToLoad, errorCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage()
                        + ", retried: " + retryPolicy.retryCount, null);
                rewardedAd = null;
                loadStartTime = 0;
                // The retry goes through the same checks, so it stops if an ad got loaded or the
                // app left the foreground in the meantime.
                retryPolicy.scheduleRetry(() -> doLoadAd(false));
            }
        });
    }
}
