/*
 * Contract that NativeAndBannerAdPresenter relies on: it asks for the ad view with the container's
 * width and adds that view itself. A null view makes it show nothing.
 */
package lib.common.core.ads.provider;

import android.content.Context;
import android.view.View;

import lib.common.core.ads.model.AdProviderEntity;

/** A provider whose native or banner ad is a view that the host puts into its container. */
public abstract class NativeAndBannerAdProvider extends AdProvider {

    public NativeAndBannerAdProvider(AdProviderEntity adProviderEntity) {
        super(adProviderEntity);
    }

    /** The loaded ad's view, laid out for a container of the given width (0: not measured yet). */
    public abstract View getAdView(Context context, int containerWidth);
}
