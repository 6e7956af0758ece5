/*
 * Relays the full-screen lifecycle of one rewarded interstitial showing to the caller's AdTag and
 * to every registered ad event listener, each report tagged with the fixed placement and the
 * session id of that showing. On dismissal, the reward is granted only if the shared flag was set
 * during the show; the provider's ad is then cleared and a non-forced load is requested. A failure
 * to show notifies the tag, clears the ad and forces a reload instead.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedInterstitialCallback extends FullScreenContentCallback {
    public final AdmobRewardedInterstitialProvider provider;
    /**
     * Always the same placement name that the provider's canShowAd check uses.
     */
    public final String placement;
    public final String sessionId;
    /**
     * Set to true by the earn-reward lambda in showAppOpenAd and read once, at dismissal.
     */
    public final AtomicBoolean shown;
    public final AdsManager.AdTag resultListener;

    public RewardedInterstitialCallback(AdmobRewardedInterstitialProvider rewardedInterstitialProvider, AtomicBoolean atomicBoolean, AdsManager.AdTag adTag, String encode) {
        this.placement = "RI_UnlockVipResource";
        this.provider = rewardedInterstitialProvider;
        this.shown = atomicBoolean;
        this.resultListener = adTag;
        this.sessionId = encode;
    }

    @Override
    public final void onAdClicked() {
        AdmobRewardedInterstitialProvider.logger.debug("=> onAdClicked");
        final ArrayList<AdsManager.AdEventListener> listeners = this.provider.adsCore.listeners;
        if (!listeners.isEmpty()) {
            final Iterator<AdsManager.AdEventListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onAdClicked(AdType.RewardedInterstitial, this.placement, this.sessionId);
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdmobRewardedInterstitialProvider.logger.debug("==> onAdDismissedFullScreenContent");
        // The reward is delivered before onAdClosed, so the tag sees the grant before its close
        // handling runs.
        if (this.shown.get()) {
            this.resultListener.onUserEarnedReward();
            final ArrayList<AdsManager.AdEventListener> listeners = this.provider.adsCore.listeners;
            if (!listeners.isEmpty()) {
                final Iterator<AdsManager.AdEventListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    AdType type = AdType.Interstitial;
                    iterator.next().getClass();
                }
            }
        }
        this.resultListener.onAdClosed();
        // The ad is cleared before reloading, because tryLoadAd(false) returns early while a ready
        // ad is still held.
        this.provider.rewardedInterstitialAd = null;
        this.provider.tryLoadAd(false);
        final ArrayList<AdsManager.AdEventListener> listeners2 = this.provider.adsCore.listeners;
        if (!listeners2.isEmpty()) {
            final Iterator<AdsManager.AdEventListener> iterator2 = listeners2.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().onAdClosed(AdType.RewardedInterstitial, this.placement, this.sessionId);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull final AdError adError) {
        AdmobRewardedInterstitialProvider.logger.debug("==> onAdFailedToShowFullScreenContent, errCode: " + adError.getCode() + ", msg: " + adError.getMessage());
        this.resultListener.onRewardAdFailed();
        this.provider.rewardedInterstitialAd = null;
        // Forcing skips only the readiness guard. The 60-second in-flight window and the other
        // guards can still stop the reload.
        this.provider.tryLoadAd(true);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdmobRewardedInterstitialProvider.logger.debug("==> onAdShowedFullScreenContent");
        // The caller's tag hears of the show before the shared listeners are notified.
        this.resultListener.onAdShowed();
        final ArrayList<AdsManager.AdEventListener> listeners = this.provider.adsCore.listeners;
        if (!listeners.isEmpty()) {
            final Iterator<AdsManager.AdEventListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onAdShowed(AdType.RewardedInterstitial, this.placement, this.sessionId);
            }
        }
    }
}
