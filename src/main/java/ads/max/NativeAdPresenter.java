/*
 * Renders one native ad, bound earlier through bindNativeAd, into a caller's container and reports
 * its show and click events. showNativeAd checks the director's policy and readiness, then
 * attaches click and revenue listeners plus scene and impression extras to the loader. It builds a
 * view from the ids in an AdPlacement, renders the ad into it and replaces the container's
 * content. releaseNativeAd destroys the ad and takes this presenter out of
 * NativeAdPresenterRegistry.
 */
package ads.max;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads.admob.AdRevenueCallback;
import app.log2.Logger;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.NativeAdPresenterRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.util.ArrayList;

import ads.AdPlacement;

public final class NativeAdPresenter extends AdsManager.BaseNativeAdPresenter<MaxAd, MaxNativeAdLoader, Void> {

    public static final Logger logger = new Logger("MaxNativeAdPresenter");
    public final ListenerRegistry adEventHolder;
    public final AdsManager adManager;

    public NativeAdPresenter(final ListenerRegistry adEventHolder) {
        this.adEventHolder = adEventHolder;
        adManager = AdsManager.getInstance();
    }

    @Override
    public final boolean isReady() {
        // nativeAd comes from the base class and is set when a provider binds an ad; unlike
        // NativeAdProvider.isAdReady, there is no age check here.
        return nativeAd != null;
    }

    @Override
    public final void showNativeAd(@NonNull final ViewGroup adContainer, @NonNull final AdPlacement placement, @NonNull final String scene, AdsManager.AdShowListener listener) {
        // listener is called without a null check on each failure path and on success, so callers
        // must pass one.
        if (!AdDirectorUtils.canShowAd(((AdDirector) this.adManager.director).application, AdType.Native, scene)) {
            logger.debug("Skip showAd, should not show");
            listener.onAdFailedToShow();
            return;
        }

        if (!isReady()) {
            logger.error("Native Ad is not ready, fail to show", null);
            listener.onAdFailedToShow();
            return;
        }

        // The impression id is taken from requestId in the base class rather than generated per
        // call.
        final String impressionId = requestId;

        // Set on the loader, this replaces the NativeAdLoadListener the provider attached; only
        // clicks are handled here.
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(@NonNull MaxAd ad) {
                logger.debug("==> onNativeAdClicked");

                ArrayList<AdsManager.AdEventListener> listeners = adEventHolder.listeners;
                if (!listeners.isEmpty()) {
                    for (AdsManager.AdEventListener adEventListener : listeners) {
                        adEventListener.onAdClicked(AdType.Native, scene, impressionId);
                    }
                }
            }
        });

        nativeAdLoader.setRevenueListener(new AdRevenueCallback(this, scene, adContainer, impressionId));
        nativeAdLoader.setLocalExtraParameter("scene", scene);
        nativeAdLoader.setLocalExtraParameter("impression_id", impressionId);

        final Context context = adContainer.getContext();
        // Each id from the placement maps a view inside placement.layoutId to one ad asset; the
        // view is inflated in the container's context.
        final MaxNativeAdView adView = new MaxNativeAdView(new MaxNativeAdViewBinder.Builder(placement.layoutId)
                .setTitleTextViewId(placement.titleTextViewId)
                .setBodyTextViewId(placement.bodyTextViewId)
                .setIconImageViewId(placement.iconImageViewId)
                .setMediaContentViewGroupId(placement.mediaViewContainerId)
                .setOptionsContentViewGroupId(placement.optionsContentViewId)
                .setCallToActionButtonId(placement.callToActionId)
                .build(), context);
        nativeAdLoader.render(adView, nativeAd);

        // Old children are removed so the container holds only this ad view. The new view takes
        // the width and height from the container's own layout params, so the container must
        // already have params set.
        adContainer.removeAllViews();
        ViewGroup.LayoutParams oldLp = adContainer.getLayoutParams();
        adContainer.addView(adView, new ViewGroup.LayoutParams(oldLp.width, oldLp.height));

        // Shown is reported right after the view is added, not from an SDK display callback.
        listener.onAdShowed();

        ArrayList<AdsManager.AdEventListener> listeners = adEventHolder.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener adEventListener : listeners) {
                adEventListener.onAdShowed(AdType.Native, scene, impressionId);
            }
        }
    }

    @Override
    public final void releaseNativeAd() {
        MaxNativeAdLoader loader = this.nativeAdLoader;
        if (loader != null) {
            // The ad is destroyed through the loader that produced it; with no loader, only the
            // registry entry is removed.
            loader.destroy(nativeAd);
        }
        // Removing this presenter keeps NativeAdLoadListener from popping it and binding a new ad
        // to a released presenter.
        NativeAdPresenterRegistry.getInstance().presenters.remove(this);
    }
}
