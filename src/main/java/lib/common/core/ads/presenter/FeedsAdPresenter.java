/*
 * Adds a show step for Feeds placements on top of AdPresenter's load chain; the host calls show
 * from its listener's showAd, or later.
 */
package lib.common.core.ads.presenter;

import android.content.Context;

import app.log2.Logger;
import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.FeedsAdProvider;

/** Presenter of a Feeds placement: shows the loaded ad in adContainer. */
public class FeedsAdPresenter extends AdPresenter {
    public static final Logger logger = new Logger("FeedsAdPresenter");

    public FeedsAdPresenter(Context context, AdRequest adPresenterEntity, AdProvider[] adProviders) {
        super(context, adPresenterEntity, adProviders);
    }

    /** Shows the loaded ad; returns false when none is loaded yet (the load's showAd comes later). */
    public boolean show(Context context, String scene) {
        // Returns false for a presenter that was destroyed, one that never loaded, and one whose
        // provider no longer holds the ad.
        AdProvider adProvider = getLoadedProvider();
        if (isDestroyed || adProvider == null) {
            logger.debug("No loaded ad to show: " + adPresenterEntity);
            return false;
        }
        // Any other provider type in the array is refused, because only a FeedsAdProvider draws
        // into a container here.
        if (!(adProvider instanceof FeedsAdProvider)) {
            logger.error("Not FeedsAdProvider: " + adProvider, null);
            return false;
        }
        if (adContainer == null) {
            logger.error("adContainer is null, cancel show ad", null);
            return false;
        }
        // isAdShown is set before the provider draws, and only a callback that is an AdCallback
        // hears onAdShown.
        beforeShowAd(adProvider, scene);
        ((FeedsAdProvider) adProvider).showAd(context, adContainer);
        if (callback instanceof AdCallback) {
            ((AdCallback) callback).onAdShown();
        }
        return true;
    }
}
