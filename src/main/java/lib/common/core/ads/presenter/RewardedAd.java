/*
 * Adds showing, pausing and resuming to AdPresenter's load chain for rewarded video. showAd wires
 * the provider's rewardListener to the presenter's callback before the video starts, so a reward
 * reaches the callback only when it is a RewardedVideoAdCallback.
 */
package lib.common.core.ads.presenter;

import android.content.Context;

import lib.common.core.ads.presenter.callback.RewardedVideoAdCallback;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.RewardedVideoAdProvider;
import lib.common.core.ads.model.AdRequest;

/**
 * Presenter of a rewarded-video placement: loads through its providers, shows the loaded video, and
 * tells a RewardedVideoAdCallback when the reward is earned.
 */
public class RewardedAd extends AdPresenter {

    public RewardedAd(Context context, AdRequest adPresenterEntity, AdProvider[] adProviders) {
        super(context, adPresenterEntity, adProviders);
    }

    public boolean isAdLoaded() {
        return getLoadedProvider() != null;
    }

    /** Shows the loaded video for the scene; without a loaded video nothing is shown. */
    public void showAd(Context context, String scene) {
        AdProvider provider = getLoadedProvider();
        // Null and wrong-typed providers both fail instanceof, so nothing plays and nothing is
        // rewarded.
        if (!(provider instanceof RewardedVideoAdProvider)) {
            logger.debug("No loaded rewarded video to show: " + adPresenterEntity);
            return;
        }
        RewardedVideoAdProvider videoProvider = (RewardedVideoAdProvider) provider;
        // Set on every show, replacing any earlier listener. The lambda reads callback only when
        // the reward arrives, so after destroy, which nulls callback, the reward is dropped.
        videoProvider.rewardListener = () -> {
            if (callback instanceof RewardedVideoAdCallback) {
                ((RewardedVideoAdCallback) callback).onRewarded();
            }
        };
        beforeShowAd(provider, scene);
        videoProvider.showAd(context);
    }

    /**
     * Forwarded only while a loaded provider exists; otherwise pause and resume do nothing.
     */
    public void pause(Context context) {
        AdProvider provider = getLoadedProvider();
        if (provider instanceof RewardedVideoAdProvider) {
            ((RewardedVideoAdProvider) provider).pause(context);
        }
    }

    public void resume(Context context) {
        AdProvider provider = getLoadedProvider();
        if (provider instanceof RewardedVideoAdProvider) {
            ((RewardedVideoAdProvider) provider).resume(context);
        }
    }
}
