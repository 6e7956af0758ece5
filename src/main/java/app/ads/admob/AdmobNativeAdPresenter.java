/*
 * Renders an already loaded AdMob native ad into a caller's container, using the view ids carried
 * by an AdPlacement. showNativeAd checks the director and readiness, then tags the inherited
 * nativeAdListener with the placement name and request id, so its click and impression events
 * carry them. It wires a paid-event reporter, inflates the layout inside a NativeAdView, binds the
 * media, icon, headline, body and call-to-action views, and swaps the result into the container.
 * releaseNativeAd destroys the ad and removes this presenter from NativeAdPresenterRegistry.
 */
package app.ads.admob;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.NativeAdPresenterRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdPlacement;
import app.log2.Logger;

public final class AdmobNativeAdPresenter extends AdsManager.BaseNativeAdPresenter<NativeAd, Void, MaxNativeAdHolder.NativeAdCallback> {
    public static final Logger LOG = new Logger("AdmobNativeAdPresenter");

    public final AdsManager adsManager;
    public final ListenerRegistry adsListener;

    public AdmobNativeAdPresenter(ListenerRegistry adsListener) {
        this.adsListener = adsListener;
        this.adsManager = AdsManager.getInstance();
    }

    @Override
    public boolean isReady() {
        // Readiness depends only on whether the inherited nativeAd field is set.
        return nativeAd != null;
    }

    @Override
    public void showNativeAd(@NonNull final ViewGroup viewGroup, @NonNull AdPlacement placement, @NonNull final String placementName, final AdsManager.AdShowListener adShowListener) {
        AdDirector director = (AdDirector) adsManager.director;
        // Check whether the director allows showing
        if (!AdDirectorUtils.canShowAd(director.application, AdType.Native, placementName)) {
            LOG.debug("Skip showAd, should not show");
            // adShowListener is called without a null check here and below, so callers must always
            // pass one.
            adShowListener.onAdFailedToShow();
            return;
        }

        if (!isReady()) {
            LOG.error("Native Ad is not ready, fail to show", null);
            adShowListener.onAdFailedToShow();
            return;
        }

        nativeAdListener.placement = placementName;
        nativeAdListener.requestId = requestId;
        // Copies the ad and the request id into locals, so the paid-event lambda reports the
        // values from this show call.
        NativeAd shownAd = nativeAd;
        String shownRequestId = nativeAdListener.requestId;
        nativeAd.setOnPaidEventListener(adValue -> FilterLoader.reportPaidEvent(viewGroup.getContext(), AdType.Native,
                adsManager.config.nativeAdUnitId, shownAd.getResponseInfo(), adValue, placementName, shownRequestId, adsListener));

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        NativeAdView nativeAdView = new NativeAdView(viewGroup.getContext());
        // With a non-null root, inflate attaches the layout to nativeAdView and returns that root,
        // so the lookups below search the inflated layout.
        View v = layoutInflater.inflate(placement.layoutId, nativeAdView);

        ViewGroup mediaViewContainer = v.findViewById(placement.mediaViewContainerId);
        // The media view is optional: a layout without the container id gets no MediaView.
        if (mediaViewContainer != null) {
            MediaView mediaView = new MediaView(viewGroup.getContext());
            mediaViewContainer.addView(mediaView);
            nativeAdView.setMediaView(mediaView);
        }

        NativeAd.Image admobIcon = nativeAd.getIcon();
        // The icon is bound only when the ad has one; the title, body and button lookups below are
        // not null-checked, so the layout must contain those ids.
        if (admobIcon != null) {
            ImageView iconImageView = v.findViewById(placement.iconImageViewId);
            iconImageView.setImageDrawable(admobIcon.getDrawable());
            nativeAdView.setIconView(iconImageView);
        }

        TextView titleTextView = v.findViewById(placement.titleTextViewId);
        titleTextView.setText(nativeAd.getHeadline());
        nativeAdView.setHeadlineView(titleTextView);

        TextView bodyTextView = v.findViewById(placement.bodyTextViewId);
        bodyTextView.setText(nativeAd.getBody());
        nativeAdView.setBodyView(bodyTextView);

        Button callToActionButton = v.findViewById(placement.callToActionId);
        callToActionButton.setText(nativeAd.getCallToAction());
        nativeAdView.setCallToActionView(callToActionButton);

        // Called after every asset view has been registered on nativeAdView.
        nativeAdView.setNativeAd(nativeAd);

        viewGroup.removeAllViews();

        ViewGroup.LayoutParams oldLayoutParams = viewGroup.getLayoutParams();
        // The ad view copies the container's own width and height, so the container must already
        // have layout params.
        viewGroup.addView(nativeAdView, new ViewGroup.LayoutParams(
                oldLayoutParams.width, oldLayoutParams.height));

        adShowListener.onAdShowed();
    }

    @Override
    public void releaseNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The presenter is removed from the registry even when no ad was loaded.
        NativeAdPresenterRegistry.getInstance().presenters.remove(this);
    }
}
