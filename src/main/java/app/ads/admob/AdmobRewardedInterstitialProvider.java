/*
 * Loads, caches and shows one rewarded interstitial ad through Google Mobile Ads for a single
 * fixed placement. tryLoadAd passes a chain of guards (config, ad unit id, readiness, a 60-second
 * in-flight window, foreground state, director approval, a held activity) before it records
 * loadingStartTime and starts a load answered by RewardedInterstitialLoadCallback. showAppOpenAd
 * checks the director and readiness, attaches revenue reporting and a
 * RewardedInterstitialCallback, then shows the ad. That callback clears rewardedInterstitialAd and
 * reloads after the ad closes or fails to show. The loaded ad, its timestamps and the retry state
 * are mutable fields shared with these callbacks.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ads.ActivityHolder;
import ads.AdRetryHelper;
import ads.AdsConfig;
import ads.AdsUtils;

import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.log2.Logger;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdmobRewardedInterstitialProvider implements AdsManager.AppOpenAdController {
    public static final Logger logger;
    /**
     * Checked by isAdReady through AdsUtils.isWithinFourHours. This class never writes it.
     */
    public long loadedTime;
    /**
     * Start of the latest load, in elapsedRealtime milliseconds. A value of zero or less means no
     * load has started, and a start within the last 60000 ms blocks new loads.
     */
    public long loadingStartTime;
    /**
     * Null until a load succeeds. It is set back to null by RewardedInterstitialCallback after a
     * dismissal or a failed show.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public final Context context;
    public final ListenerRegistry adsCore;
    public final AdsManager adsManager;
    @NonNull
    public final AdRetryHelper retryState;

    public AdmobRewardedInterstitialProvider(final Application application, final ListenerRegistry adsCore) {
        // Only the application context is kept. showAppOpenAd later uses it for revenue reports.
        this.context = application.getApplicationContext();
        this.adsCore = adsCore;
        this.adsManager = AdsManager.getInstance();
        this.retryState = new AdRetryHelper();
    }

    @Override
    public final boolean isAdReady() {
        // An ad that has outlived the four-hour window counts as not ready, but it stays in the
        // field until it is replaced or cleared.
        return this.rewardedInterstitialAd != null && AdsUtils.isWithinFourHours(this.loadedTime);
    }

    @Override
    public final void showAppOpenAd(@NonNull final Activity activity, @NonNull final AdsManager.AdTag rewardAdFailListener) {
        // The director is consulted first, with the same placement name the callback reports. If
        // it refuses, or no ready ad exists, the tag gets onRewardAdFailed and nothing is shown.
        if (!AdDirectorUtils.canShowAd(((AdDirector) this.adsManager.director).application, AdType.RewardedInterstitial, "RI_UnlockVipResource")) {
            AdmobRewardedInterstitialProvider.logger.debug("Skip showAd, should not show");
            rewardAdFailListener.onRewardAdFailed();
            return;
        }
        if (!this.isAdReady()) {
            AdmobRewardedInterstitialProvider.logger.error("Rewarded Ad is not ready, fail to to show", null);
            rewardAdFailListener.onRewardAdFailed();
            return;
        }
        // The ad is copied to a local, so the revenue lambda still refers to this ad after the
        // field is cleared on dismissal.
        final RewardedInterstitialAd rewardedInterstitialAd = this.rewardedInterstitialAd;
        // A fresh random id for each showing ties together the revenue, click, show and close
        // events of this one display.
        final String encode = UUID.randomUUID().toString();
        rewardedInterstitialAd.setOnPaidEventListener(adValue -> FilterLoader.reportAdRevenue(context, AdType.RewardedInterstitial,
                rewardedInterstitialAd.getAdUnitId(), rewardedInterstitialAd.getResponseInfo(), adValue, "RI_UnlockVipResource", encode, adsCore));
        // Flag shared between the earn-reward lambda and the content callback. It starts false, so
        // dismissing the ad before a reward is earned grants nothing.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        rewardedInterstitialAd.setFullScreenContentCallback(new RewardedInterstitialCallback(this, atomicBoolean, rewardAdFailListener, encode));
        // The reward is only marked here; it is handed over when the ad is dismissed.
        this.rewardedInterstitialAd.show(activity, rewardItem -> atomicBoolean.set(true));
    }

    @Override
    public final void pauseLoading() {
        AdmobRewardedInterstitialProvider.logger.debug("==> pauseLoadAd");
        // Pausing only resets the retry state. A load that has already started is not cancelled,
        // and loadingStartTime is left as it is.
        this.retryState.reset();
    }

    @Override
    public final void resumeLoading() {
        AdmobRewardedInterstitialProvider.logger.debug("==> resumeLoadAd");
        // Loads only when no ad is ready and no load started within the last 60000 ms. For
        // example, a load started 45000 ms ago blocks this call, while one started 61000 ms ago
        // lets loadAd run.
        if (!this.isAdReady() && (this.loadingStartTime <= 0L || SystemClock.elapsedRealtime() - this.loadingStartTime >= 60000L)) {
            this.loadAd();
            return;
        }
        AdmobRewardedInterstitialProvider.logger.debug("Is ready or loading, no need to load ad");
    }

    /**
     * With force set to true, the readiness guard is skipped so a held ad can be replaced. Every
     * other guard, including the 60-second window, still applies.
     */
    public final void tryLoadAd(final boolean force) {
        AdmobRewardedInterstitialProvider.logger.debug("==> doLoadAd, retriedTimes: " + (long) this.retryState.retryCount);
        final AdsManager adsManager = this.adsManager;
        final AdsConfig config = adsManager.config;
        // Without config nothing loads, and nothing is logged.
        if (config == null) {
            return;
        }
        if (TextUtils.isEmpty(config.rewardedInterstitialAdUnitId)) {
            AdmobRewardedInterstitialProvider.logger.debug("RewardedInterstitialAdUnitId is empty, do not load");
            return;
        }
        if (!force && this.isAdReady()) {
            AdmobRewardedInterstitialProvider.logger.debug("Skip loading, already loaded");
            return;
        }
        // A call within 60000 ms of the last recorded start returns here, whatever became of that
        // earlier load.
        if (this.loadingStartTime > 0L && SystemClock.elapsedRealtime() - this.loadingStartTime < 60000L) {
            AdmobRewardedInterstitialProvider.logger.debug("Skip loading, already loading");
            return;
        }
        // Unless config enables background loading, the app must be in the foreground.
        if (!config.backgroundLoading && !AdsAppStateController.isAppInForeground()) {
            AdmobRewardedInterstitialProvider.logger.debug("Skip loading, not foreground");
            return;
        }
        if (!((AdDirector) adsManager.director).canLoadAd(AdType.RewardedInterstitial)) {
            AdmobRewardedInterstitialProvider.logger.debug("Skip loading, should not load");
            return;
        }
        // The load call needs the activity held by ActivityHolder. With none held, nothing loads.
        final Activity activity = ActivityHolder.getInstance().activity;
        if (activity == null) {
            AdmobRewardedInterstitialProvider.logger.debug("HeldActivity is empty, do not load");
            return;
        }
        // The start time is recorded before the request, so calls made while it is pending see a
        // load in flight.
        this.loadingStartTime = SystemClock.elapsedRealtime();
        RewardedInterstitialAd.load(activity, config.rewardedInterstitialAdUnitId, new AdRequest.Builder().build(), new RewardedInterstitialLoadCallback(this));
    }

    @Override
    public final void loadAd() {
        // Resets retry state and loads without forcing, so an ad that is already ready is kept.
        this.retryState.reset();
        this.tryLoadAd(false);
    }

    static {
        logger = new Logger("AdmobRewardedInterstitialAdProvider");
    }

}
