/*
 * Tracks the full-screen lifecycle of one rewarded interstitial ad, keeping the provider's cached
 * ad and the editor activity's reward state in step with what the ad SDK reports. Once the ad is
 * shown, or fails to show, the provider's cached ad is cleared. After a dismissal or a show
 * failure, the provider starts loading a replacement. The reward is granted on dismissal by
 * reading a flag shared with the code that built this callback. Registered listeners hear clicks,
 * shows and closes, each tagged with a fixed placement and the scene name.
 */
package ads.max;

import androidx.annotation.NonNull;

import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.RewardAdFailListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedInterstitialCallback extends FullScreenContentCallback {
    public final RewardedInterstitialProvider provider;
    public final RewardedInterstitialAd rewardedAd;
    public final com.velvotra.core.AdsManager.AdTag listener;
    public final String placement;
    /**
     * Shared with the creator and read only at dismissal, to decide whether the activity's reward
     * completes.
     */
    public final AtomicBoolean userEarned;
    public final String sceneName;

    @Override
    public final void onAdClicked() {
        RewardedInterstitialProvider.LOG.debug("==> onAdClicked");
        // Listeners are read from the provider at call time, so listeners added after this
        // callback was created are still notified.
        ArrayList listeners = this.provider.callback.listeners;
        if (!listeners.isEmpty()) {
            for (com.velvotra.core.AdsManager.AdEventListener adListener : (ArrayList<com.velvotra.core.AdsManager.AdEventListener>) listeners) {
                AdType type = AdType.RewardedInterstitial;
                String placement = this.placement;
                String sceneName = this.sceneName;
                adListener.onAdClicked(type, placement, sceneName);
            }
        }
    }

    public RewardedInterstitialCallback(RewardedInterstitialProvider provider, AtomicBoolean atomicBoolean,
            com.velvotra.core.AdsManager.AdTag rewardListener, String str, RewardedInterstitialAd rewardedInterstitialAd) {
        super();
        this.provider = provider;
        this.userEarned = atomicBoolean;
        this.listener = rewardListener;
        // The placement is fixed whatever the caller passes. The caller's string is stored as the
        // scene name instead.
        this.placement = "RI_UnlockVipResource";
        this.sceneName = str;
        this.rewardedAd = rewardedInterstitialAd;
    }

    @Override
    public final void onAdImpression() {
        RewardedInterstitialProvider.LOG.debug("==> onAdImpression");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The reward is granted before the close is reported, so the activity's reward handling
        // runs ahead of any listener's close handling.
        if (this.userEarned.get()) {
            // The listener must be a RewardAdFailListener, otherwise this cast fails.
            RewardAdFailListener rewardListener = (RewardAdFailListener) this.listener;
            EditToolBarActivity.LOG.debug("RewardIntersAds onUserEarnedReward");
            rewardListener.activity.onRewardCompleted();
        }
        EditToolBarActivity.LOG.debug("RewardIntersAds onAdClosed");
        // A full-screen ad object cannot be shown again, so the cache is emptied before the
        // replacement load starts.
        this.provider.rewardedInterstitialAd = null;
        this.provider.doLoadAd();
        ArrayList listeners = this.provider.callback.listeners;
        if (!listeners.isEmpty()) {
            for (com.velvotra.core.AdsManager.AdEventListener adListener : (ArrayList<com.velvotra.core.AdsManager.AdEventListener>) listeners) {
                adListener.onAdClosed(AdType.RewardedInterstitial, this.placement, this.sceneName);
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        RewardedInterstitialProvider.LOG.debug("==> onAdShowedFullScreenContent, adUnitId: " + this.rewardedAd.getAdUnitId());
        // The ad is dropped as soon as it is on screen, so a second show request during this one
        // finds no cached ad.
        this.provider.rewardedInterstitialAd = null;
        RewardAdFailListener rewardListener = (RewardAdFailListener) this.listener;
        EditToolBarActivity.LOG.debug("RewardIntersAds onAdShowed");
        // Marks the activity as having shown a rewarded ad.
        rewardListener.activity.isRewardedShown = true;
        ArrayList listeners = this.provider.callback.listeners;
        if (!listeners.isEmpty()) {
            for (com.velvotra.core.AdsManager.AdEventListener adListener : (ArrayList<com.velvotra.core.AdsManager.AdEventListener>) listeners) {
                adListener.onAdShowed(AdType.RewardedInterstitial, this.placement, this.sceneName);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        RewardedInterstitialProvider.LOG.error("==> onAdFailedToShowFullScreenContent, errCode: " + adError.getCode() + ", msg: " + adError.getMessage(), null);
        // A failed show also discards the ad. The failure goes to the reward listener and a new
        // load starts, but the registered event listeners are not called.
        this.provider.rewardedInterstitialAd = null;
        ((RewardAdFailListener) this.listener).onRewardAdFailed();
        this.provider.doLoadAd();
    }
}
