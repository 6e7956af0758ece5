/*
 * Gives splash placements their own presenter type and logger. Loading comes unchanged from
 * AdPresenter, and the host shows the ad by reading the loaded provider through getLoadedProvider.
 */
package lib.common.core.ads.presenter;

import android.content.Context;

import app.log2.Logger;
import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.provider.AdProvider;

/** Presenter of a splash placement; its host shows the loaded ad in adContainer. */
public class SplashAdPresenter extends AdPresenter {
    public static final Logger logger = new Logger("SplashAdPresenter");

    public SplashAdPresenter(Context context, AdRequest adPresenterEntity, AdProvider[] adProviders) {
        super(context, adPresenterEntity, adProviders);
    }
}
