/*
 * Relays the full-screen events of one rewarded ad to the caller's callback and to every listener
 * in the owner's ad config, tagged with placement and scene. The reward flag is shared with
 * whoever records the earned reward, and only dismissal reads it. Dismissal and a failed show both
 * drop the owner's ad and start a new load.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager.AdEventListener;
import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedAdListener extends FullScreenContentCallback {
    public final AdmobRewardedAdProvider owner;
    public final String placement;
    public final String scene;
    public final com.velvotra.core.AdsManager.RewardedAdListener callback;
    public final AtomicBoolean rewardEarned;

    @Override
    public final void onAdClicked() {
        AdmobRewardedAdProvider.logger.debug("==> onAdClicked");
        if (!owner.adConfig.listeners.isEmpty()) {
            for (AdEventListener listener : owner.adConfig.listeners) {
                listener.onAdClicked(AdType.Rewarded, placement, scene);
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdmobRewardedAdProvider.logger.debug("==> onAdDismissedFullScreenContent");
        // The reward callback fires before onAdClosed, so the caller learns of the reward ahead of
        // the close.
        if (rewardEarned.get()) {
            callback.onUserEarnedReward();
            if (!owner.adConfig.listeners.isEmpty()) {
                for (AdEventListener listener : owner.adConfig.listeners) {
                    // No listener callback for the earned reward
                }
            }
        }
        callback.onAdClosed();
        // onRewardVerified follows onAdClosed on every dismissal, carrying true or false.
        callback.onRewardVerified(rewardEarned.get());
        // The used ad is dropped before doLoadAd starts a replacement. Dismissal passes false,
        // while a failed show passes true.
        owner.rewardedAd = null;
        owner.doLoadAd(false);
        if (!owner.adConfig.listeners.isEmpty()) {
            for (AdEventListener listener : owner.adConfig.listeners) {
                listener.onAdClosed(AdType.Rewarded, placement, scene);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull final AdError adError) {
        AdmobRewardedAdProvider.logger.debug("==> onAdFailedToShowFullScreenContent");
        // A failed show notifies only the callback, and config listeners hear nothing.
        callback.onAdFailedToShow();
        owner.rewardedAd = null;
        owner.doLoadAd(true);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdmobRewardedAdProvider.logger.debug("==> onAdShowedFullScreenContent");
        callback.onAdShowed();
        if (!owner.adConfig.listeners.isEmpty()) {
            for (AdEventListener listener : owner.adConfig.listeners) {
                listener.onAdShowed(AdType.Rewarded, placement, scene);
            }
        }
    }

    public RewardedAdListener(AdmobRewardedAdProvider owner, AtomicBoolean rewardEarned, com.velvotra.core.AdsManager.RewardedAdListener callback, String placement, String scene) {
        this.owner = owner;
        this.rewardEarned = rewardEarned;
        this.callback = callback;
        this.placement = placement;
        this.scene = scene;
    }
}
