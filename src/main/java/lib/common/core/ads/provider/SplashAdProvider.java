/*
 * Contract for splash providers, which hand the host a view for its container through getAdView
 * rather than drawing into a container themselves.
 */
package lib.common.core.ads.provider;

import android.view.View;

import lib.common.core.ads.model.AdProviderEntity;

/** A provider whose ad fills the splash screen's container. */
public abstract class SplashAdProvider extends AdProvider {

    public SplashAdProvider(AdProviderEntity adProviderEntity) {
        super(adProviderEntity);
    }

    public abstract View getAdView();

    public abstract void showAdView();

    /** Lets the network count the impression once the view is on screen. */
    public abstract void afterAdShown();
}
