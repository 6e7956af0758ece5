/*
 * Renders Facebook native ads delivered through MoPub into an app-supplied layout. createAdView
 * inflates the layout and wraps it in a NativeAdLayout. renderAdView then finds views by the
 * AdViewBinder ids, inserts a 16:9 media view and an icon media view, and fills the text from
 * either a Facebook NativeAd or a NativeBannerAd. It also decides from ad config which views are
 * clickable and registers them with the Facebook ad. The Context saved by createAdView is reused
 * by renderAdView, so createAdView must run first on the same renderer.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.mopub.common.Preconditions;
import com.welvelix.common.ad.facebook.AspectRatioFacebookMediaView;

import app.log2.Logger;
import lib.shared.common.ads.AdConfigHost;
import lib.shared.common.ads.binder.AdViewBinder;
import lib.shared.common.ads.callback.RenderCallback;
import lib.shared.common.ads.presenter.AdPresenter;
import lib.shared.common.config.ConfigStore;
import lib.shared.common.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class ThFacebookMopubAdRenderer implements MoPubAdRenderer<FacebookNative.a> {

    public Logger logger = new Logger("ThFacebookMopubAdRendor");

    public AdViewBinder binder;
    public int layoutId;
    public Context context;
    /**
     * Cast to AdPresenter.Callback during rendering to read the presenter name; may be null.
     */
    public RenderCallback adRef;

    public ThFacebookMopubAdRenderer(int layoutId, AdViewBinder binder, RenderCallback adRef) {
        this.binder = binder;
        this.layoutId = layoutId;
        this.adRef = adRef;
    }

    @Override
    public View createAdView(final Context context, final ViewGroup parent) {
        // Kept for renderAdView, which builds its media, icon and options views with this context.
        this.context = context;
        View adView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The wrapper is the view that gets returned, so renderAdView receives this NativeAdLayout
        // and later casts adView back to it for AdOptionsView.
        NativeAdLayout root = new NativeAdLayout(this.context);
        root.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void renderAdView(View adView, FacebookNative.a facebookNative) {
        final ViewGroup mediaContainer = adView.findViewById(binder.mediaContainerId);
        final ViewGroup adChoiceView = adView.findViewById(binder.adChoicesContainerId);
        final ViewGroup adIcon = adView.findViewById(binder.iconContainerId);

        final TextView titleView = adView.findViewById(binder.titleId);
        final TextView subtitleView = adView.findViewById(binder.bodyTextId);
        final Button callToActionView = adView.findViewById(binder.callToActionId);

        // Stays null when the layout has no media container; the click registration at the end
        // depends on that.
        AspectRatioFacebookMediaView mediaView = null;
        if (mediaContainer != null) {
            mediaView = new AspectRatioFacebookMediaView(context);
            mediaView.setGravity(Gravity.CENTER);
            mediaView.ratioWidth = 16;
            mediaView.ratioHeight = 9;
            // Clearing first keeps a reused ad view from stacking a second media view.
            mediaContainer.removeAllViews();
            mediaContainer.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        MediaView facebookMediaView = null;
        if (adIcon != null) {
            facebookMediaView = new MediaView(context);
            adIcon.removeAllViews();
            adIcon.addView(facebookMediaView);
        }

        boolean hasIcon = false;

        //will have one or the other
        final NativeAdBase nativeAdBase = facebookNative.e;
        // titleView and callToActionView are dereferenced without null checks, so the binder's
        // title and call-to-action ids must exist in the layout; the subtitle is optional.
        if (nativeAdBase instanceof com.facebook.ads.NativeAd) {
            final com.facebook.ads.NativeAd nativeAd = (com.facebook.ads.NativeAd) nativeAdBase;
            titleView.setText(nativeAd.getAdvertiserName());
            if (subtitleView != null) {
                subtitleView.setText(nativeAd.getAdBodyText());
            }

            callToActionView.setText(nativeAd.getAdCallToAction());
            // Whether the ad has an icon decides below whether the AdChoices options view is
            // added.
            hasIcon = nativeAd.getAdIcon() != null;
        } else if (nativeAdBase instanceof NativeBannerAd) {
            final NativeBannerAd nativeBannerAd = (NativeBannerAd) nativeAdBase;
            titleView.setText(nativeBannerAd.getAdvertiserName());
            if (subtitleView != null) {
                subtitleView.setText(nativeBannerAd.getAdBodyText());
            }

            callToActionView.setText(nativeBannerAd.getAdCallToAction());
            hasIcon = nativeBannerAd.getAdIcon() != null;
        } else {
            // Any other ad type returns here, before the options view is added and before click
            // registration.
            logger.error("Unknown native ad", null);
            return;
        }

        if (adChoiceView != null && hasIcon) {
            // The cast requires adView to be the NativeAdLayout returned by createAdView.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAdBase, (NativeAdLayout) adView);
            adOptionsView.setSingleIcon(true);
            adChoiceView.setVisibility(View.VISIBLE);
            adChoiceView.removeAllViews();
            adChoiceView.addView(adOptionsView);
        }

        List<View> clickableViews = new ArrayList<>();
        // The call-to-action button is clickable in every case.
        clickableViews.add(callToActionView);

        // Only the button is clickable when the presenter or the vendor list in the config asks for it
        boolean onlyButtonClickable = true;

        // When the presenter-level check returns true, the default of true stands; otherwise the
        // global OnlyButtonClickableVendorList decides, and a null adRef skips the presenter
        // check. For example, a list of ["all"] (case ignored, but only as the first entry) or
        // ["Admob","Facebook"] keeps only the button clickable. A missing or empty list also makes
        // the media, icon, title and subtitle views clickable.
        if (adRef == null || !AdConfigHost.isOnlyButtonClickable(((AdPresenter.Callback) adRef).owner.presenterName, "Facebook", false)) {
            ConfigStore configs = AdConfigHost.getConfig();
            String[] materials = configs != null ? configs.getStringArray("OnlyButtonClickableVendorList", null) : null;
            onlyButtonClickable = materials != null && materials.length > 0 &&
                    (materials[0].equalsIgnoreCase("ALL") || ArrayUtils.contains(materials, "Facebook"));
        }

        if (!onlyButtonClickable) {
            if (mediaView != null) {
                clickableViews.add(mediaView);
            }

            if (facebookMediaView != null) {
                clickableViews.add(facebookMediaView);
            }

            if (titleView != null) {
                clickableViews.add(titleView);
            }

            if (subtitleView != null) {
                clickableViews.add(subtitleView);
            }
        }

        // A NativeAd takes both the media view and the icon view; a NativeBannerAd takes a single
        // view, the 16:9 media view when it exists and the icon view otherwise.
        if (nativeAdBase instanceof com.facebook.ads.NativeAd) {
            ((com.facebook.ads.NativeAd) nativeAdBase).registerViewForInteraction(adView, mediaView, facebookMediaView, clickableViews);
        } else {
            if (mediaView == null) {
                ((NativeBannerAd) nativeAdBase).registerViewForInteraction(adView, facebookMediaView, clickableViews);
            } else {
                ((NativeBannerAd) nativeAdBase).registerViewForInteraction(adView, mediaView, clickableViews);
            }
        }

    }

    @Override
    public boolean supports(final BaseNativeAd nativeAd) {
        // Null ads are rejected by Preconditions; only instances of FacebookNative.a are
        // supported.
        Preconditions.checkNotNull(nativeAd);
        return nativeAd instanceof FacebookNative.a;
    }
}
