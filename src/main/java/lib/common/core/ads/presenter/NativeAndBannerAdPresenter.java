/*
 * Turns a loaded native or banner provider into a view placed in the host's container. The host
 * sets adContainer and containerWidth, then calls showAd once the load is reported.
 */
package lib.common.core.ads.presenter;

import android.content.Context;
import android.view.View;

import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.NativeAndBannerAdProvider;

/** Presenter of a native or banner placement: the loaded ad's view goes into adContainer. */
public class NativeAndBannerAdPresenter extends AdPresenter {
    /** The container's width in pixels when the load started; 0 when it was not laid out. */
    public int containerWidth;

    public NativeAndBannerAdPresenter(Context context, AdRequest adPresenterEntity, AdProvider[] adProviders) {
        super(context, adPresenterEntity, adProviders);
    }

    public boolean isAdLoaded() {
        return getLoadedProvider() != null;
    }

    /** Puts the loaded ad's view into adContainer, in place of what it held. */
    public void showAd(Context context) {
        AdProvider provider = getLoadedProvider();
        if (adContainer == null || !(provider instanceof NativeAndBannerAdProvider)) {
            logger.debug("No loaded native/banner ad or no container: " + adPresenterEntity);
            return;
        }
        // The width lets the provider size its view; with 0, sizing is left to the provider.
        View adView = ((NativeAndBannerAdProvider) provider).getAdView(context, containerWidth);
        if (adView == null) {
            // A null view leaves the container as it was, old content included.
            return;
        }
        // Clearing first means the container holds only the new ad view, however often showAd
        // runs.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        beforeShowAd(provider, null);
    }
}
