/*
 * Contract that RewardedAd relies on: it sets rewardListener, then calls showAd, and it forwards
 * the host's pause and resume.
 */
package lib.common.core.ads.provider;

import android.content.Context;

import lib.common.core.ads.model.AdProviderEntity;

/** A provider whose full-screen video grants a reward when it is watched to the end. */
public abstract class RewardedVideoAdProvider extends AdProvider {

    /** Hears that the user earned the reward. */
    public interface RewardListener {
        void onRewarded();
    }

    /**
     * RewardedAd replaces this on every show; it is null until the first show.
     */
    public RewardListener rewardListener;

    public RewardedVideoAdProvider(AdProviderEntity adProviderEntity) {
        super(adProviderEntity);
    }

    public abstract void showAd(Context context);

    /** The host screen paused; networks that play video hold it. */
    public abstract void pause(Context context);

    /** The host screen resumed. */
    public abstract void resume(Context context);
}
