/*
 * Loads and shows one rewarded interstitial ad for the fixed scene "RI_UnlockVipResource".
 * doLoadAd runs a chain of gates: config present, unit id set, nothing loaded, no load started in
 * the last 60 seconds, foreground or background loading allowed, and the director's consent. Only
 * then does it parse the configured unit ids and request the first one. showAppOpenAd checks
 * director policy and readiness, then fits the ad with callbacks that share a reward flag and a
 * per-show UUID. lastLoadTime is the shared in-progress marker read by both resumeLoading and
 * doLoadAd.
 */
package ads.max;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import app.ads.admob.PaidEventCallback;
import ads.AdRetryHelper;
import ads.AdsConfig;
import ads.AdsUtils;
import app.log2.Logger;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

public final class RewardedInterstitialProvider implements AdsManager.AppOpenAdController {
    public static final Logger LOG = new Logger("MaxRewardedInterstitialAdProvider");
    public final Context context;
    /**
     * Passed to isWithinFourHours when isAdReady decides whether the held ad can still be used.
     */
    public long lastShownTime = 0;
    public final AdsManager adManager;

    /**
     * Holds the retry count, which loadAd and pauseLoading reset to zero.
     */
    @NonNull
    public final AdRetryHelper retryPolicy;
    /**
     * Set when a request is sent; for the next 60 seconds further load attempts are skipped as
     * already loading.
     */
    public long lastLoadTime;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public final ListenerRegistry callback;

    public RewardedInterstitialProvider(Context context, ListenerRegistry listenerRegistry) {
        this.context = context.getApplicationContext();
        this.callback = listenerRegistry;
        this.adManager = AdsManager.getInstance();
        this.retryPolicy = new AdRetryHelper();
    }

    @Override
    public final boolean isAdReady() {
        if (rewardedInterstitialAd != null) {
            // A held ad alone is not enough; the four-hour check on lastShownTime must also pass.
            return AdsUtils.isWithinFourHours(lastShownTime);
        }
        return false;
    }

    @Override
    public final void showAppOpenAd(@NonNull Activity activity, @NonNull AdsManager.AdTag listener) {
        LOG.debug("==> showAd, activity: " + activity + ", scene: RI_UnlockVipResource");
        // Three gates run in order: director policy, readiness, then a null check. Each failure
        // reports onRewardAdFailed and returns, so the caller always hears back.
        if (!AdDirectorUtils.canShowAd(((AdDirector) adManager.director).application, AdType.RewardedInterstitial, "RI_UnlockVipResource")) {
            LOG.debug("Skip showAd, should not show");
            listener.onRewardAdFailed();
            return;
        }
        if (!isAdReady()) {
            LOG.error("RewardedInterstitial Ad is not ready, fail to show", null);
            listener.onRewardAdFailed();
            return;
        }
        RewardedInterstitialAd ad = rewardedInterstitialAd;
        if (ad == null) {
            LOG.error("mRewardedInterstitialAd is null, should not be here", null);
            listener.onRewardAdFailed();
            return;
        }
        // One flag instance goes to both the content callback and the show-time callback, so the
        // two share state for this one showing.
        AtomicBoolean rewarded = new AtomicBoolean(false);
        // The same UUID goes to the content callback and the paid-event listener, which links
        // revenue to this showing.
        String uuid = UUID.randomUUID().toString();
        ad.setFullScreenContentCallback(new RewardedInterstitialCallback(this, rewarded, listener, uuid, ad));
        ad.setOnPaidEventListener(new PaidEventCallback(this, ad, "RI_UnlockVipResource", uuid, 1));
        ad.show(activity, new CallbackDispatcher(rewarded, 1));
    }

    @Override
    public final void pauseLoading() {
        LOG.debug("==> pauseLoadAd");
        // Only the retry count is reset here; a request already in flight is not cancelled.
        retryPolicy.reset();
    }

    @Override
    public final void resumeLoading() {
        LOG.debug("==> resumeLoadAd");
        if (!isAdReady()) {
            // A load started less than a minute ago still counts as loading
            if (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60000) {
                loadAd();
                return;
            }
        }
        LOG.debug("Is ready or loading, no need to load ad");
    }

    public final void doLoadAd() {
        LOG.debug("==> doLoadAd, retriedTimes: " + retryPolicy.retryCount);
        AdsManager adsManager = adManager;
        AdsConfig config = adsManager.config;
        if (config == null) {
            // With no config there is nothing to load, and nothing is logged.
            return;
        }
        String rewardedInterstitialAdUnitId = config.rewardedInterstitialAdUnitId;
        if (TextUtils.isEmpty(rewardedInterstitialAdUnitId)) {
            LOG.debug("RewardedInterstitialAdUnitId is empty, do not load");
        } else if (isAdReady()) {
            LOG.debug("Skip loading, already loaded");
        } else if (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60000) {
            LOG.debug("Skip loading, already loading");
        } else if (!config.backgroundLoading && !AdsAppStateController.isAppInForeground()) {
            LOG.debug("Skip loading, not foreground");
        } else if (!((AdDirector) adsManager.director).canLoadAd(AdType.RewardedInterstitial)) {
            LOG.debug("Skip loading, should not load");
        } else {
            // The configured unit id is a JSON array of ad unit ids
            String[] adUnits;
            try {
                JSONArray jsonArray = new JSONArray(rewardedInterstitialAdUnitId);
                int len = jsonArray.length();
                adUnits = new String[len];
                for (int i = 0; i < len; i++) {
                    adUnits[i] = jsonArray.getString(i);
                }
            } catch (JSONException e) {
                LOG.error(null, e);
                adUnits = null;
            }
            // A malformed value and an empty array such as "[]" both end here without setting
            // lastLoadTime.
            if (adUnits == null || adUnits.length == 0) {
                LOG.debug("Unexpected RewardedInterstitialAd format, do not load, rewardedInterstitialAdUnitId: " + rewardedInterstitialAdUnitId);
                return;
            }
            // Stamped before the request goes out, so any call within the next minute is skipped
            // even before a result arrives.
            lastLoadTime = SystemClock.elapsedRealtime();
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialLoadHandler action = new RewardedInterstitialLoadHandler(this);
            LoadRequest params = new LoadRequest();
            params.retryCount = 0;
            params.context = context;
            String[] ids = adUnits;
            params.adUnitIds = ids;
            params.adRequest = adRequest;
            params.callback = action;
            params.retryCount = 0;
            // Only the first unit id is requested directly; the full list, the request and the
            // handler travel in params to the load callback.
            RewardedInterstitialAd.load(context, ids[0], adRequest, new RewardedInterstitialLoadCallback(params));
        }
    }

    @Override
    public final void loadAd() {
        // The retry count starts over here, unlike a direct doLoadAd call, which keeps the current
        // count.
        retryPolicy.reset();
        doLoadAd();
    }

    /**
     * Data for one load run: unit ids to try, the shared request, the handler, and how many
     * retries have been made.
     */
    public static final class LoadRequest {
        public int retryCount;
        public Context context;
        public String[] adUnitIds;
        public AdRequest adRequest;
        public RewardedInterstitialAdLoadCallback callback;
    }
}
