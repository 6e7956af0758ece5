/*
 * Counterpart of FeedsAdPresenter for FeedsVideo placements: the same load chain, with a show that
 * hands the container to a FeedsVideoAdProvider.
 */
package lib.common.core.ads.presenter;

import android.content.Context;

import app.log2.Logger;
import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.FeedsVideoAdProvider;

/** Presenter of a FeedsVideo placement: shows the loaded ad in adContainer. */
public class FeedsVideoAdPresenter extends AdPresenter {
    public static final Logger logger = new Logger("FeedsVideoAdPresenter");

    public FeedsVideoAdPresenter(Context context, AdRequest adPresenterEntity, AdProvider[] adProviders) {
        super(context, adPresenterEntity, adProviders);
    }

    /** Shows the loaded ad; returns false when none is loaded yet (the load's showAd comes later). */
    public boolean show(Context context, String scene) {
        AdProvider adProvider = getLoadedProvider();
        // False covers a destroyed presenter, a load that has not finished, and a provider that
        // has lost its ad.
        if (isDestroyed || adProvider == null) {
            logger.debug("No loaded ad to show: " + adPresenterEntity);
            return false;
        }
        // A provider of another type that this chain loaded cannot be shown here and is refused.
        if (!(adProvider instanceof FeedsVideoAdProvider)) {
            logger.error("Not FeedsVideoAdProvider: " + adProvider, null);
            return false;
        }
        // The host must have set adContainer before it calls show.
        if (adContainer == null) {
            logger.error("adContainer is null, cancel show ad", null);
            return false;
        }
        beforeShowAd(adProvider, scene);
        ((FeedsVideoAdProvider) adProvider).showAd(context, adContainer);
        // Only an AdCallback hears onAdShown; a plain AdPresenterCallback gets just the load
        // results.
        if (callback instanceof AdCallback) {
            ((AdCallback) callback).onAdShown();
        }
        return true;
    }
}
