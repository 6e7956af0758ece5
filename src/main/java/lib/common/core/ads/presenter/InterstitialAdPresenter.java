/*
 * Adds the show step for interstitial placements; loading, the timeout and destroy come from
 * AdPresenter.
 */
package lib.common.core.ads.presenter;

import android.content.Context;

import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.InterstitialAdProvider;

/** Presenter of an interstitial placement: loads through its providers, then shows the loaded one. */
public class InterstitialAdPresenter extends AdPresenter {

    public InterstitialAdPresenter(Context context, AdRequest adPresenterEntity, AdProvider[] adProviders) {
        super(context, adPresenterEntity, adProviders);
    }

    public boolean isAdLoaded() {
        return getLoadedProvider() != null;
    }

    /** Shows the loaded ad for the scene; without a loaded ad nothing is shown. */
    public void showAd(Context context, String scene) {
        AdProvider provider = getLoadedProvider();
        // instanceof is false for null, so this one check covers both a missing loaded ad and a
        // provider of another type.
        if (!(provider instanceof InterstitialAdProvider)) {
            logger.debug("No loaded interstitial to show: " + adPresenterEntity);
            return;
        }
        // The shown ad's close reaches the listener's onAdClosed through the callback set during
        // loading.
        beforeShowAd(provider, scene);
        ((InterstitialAdProvider) provider).showAd(context);
    }
}
