/*
 * Routes AdPresenter's onAdError to onAdFailedToLoad, so subclasses implement onAdLoaded,
 * onAdFailedToLoad and onRewarded.
 */
package lib.common.core.ads.presenter.callback;

import lib.common.core.ads.presenter.AdPresenterCallback;

/** The app's callback on a rewarded video: loaded, failed to load, and the reward. */
public abstract class RewardedVideoAdCallback implements AdPresenterCallback {

    public abstract void onRewarded();

    public abstract void onAdFailedToLoad();

    @Override
    public void onAdError() {
        onAdFailedToLoad();
    }
}
