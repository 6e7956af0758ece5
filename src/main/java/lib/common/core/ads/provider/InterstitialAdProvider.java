/*
 * Contract that InterstitialAdPresenter relies on: a loaded provider of this type is shown with
 * only a context, no container.
 */
package lib.common.core.ads.provider;

import android.content.Context;

import lib.common.core.ads.model.AdProviderEntity;

/** A provider whose ad covers the screen until the user closes it. */
public abstract class InterstitialAdProvider extends AdProvider {

    public InterstitialAdProvider(AdProviderEntity adProviderEntity) {
        super(adProviderEntity);
    }

    /** Shows the loaded ad; its close reaches the callback's onAdClosed. */
    public abstract void showAd(Context context);
}
