/*
 * Maps a loaded native ad onto the views a mediation host lays out, so the SDK can track clicks
 * and impressions. trackViews looks up each asset view by a fixed string key, clickable views
 * first, and registers it on a new NativeAdView. It then binds the native ad and swaps that ad
 * view into the host container around the container's first child. The loaded ad, its ad choices
 * view and the mediation callback sit in public fields that listeners set and read. NativeImage
 * carries an image's drawable, URI and scale over to the older image type.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;

public final class NativeAdMapper extends UnifiedNativeAdMapper {
    /**
     * Its context is used to create the NativeAdView in trackViews.
     */
    public final MediationNativeAdConfiguration configuration;
    public final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> loadCallback;
    /**
     * Must be set before trackViews runs, because both the media content and the final bind read
     * it.
     */
    public NativeAd nativeAd;
    /**
     * Optional; it is attached to the ad view only when non-null.
     */
    public AdChoicesView adChoicesView;
    public MediationNativeAdCallback callback;

    public NativeAdMapper(@NonNull MediationNativeAdConfiguration configuration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        this.configuration = configuration;
        this.loadCallback = callback;
    }

    // Looks up an asset view by its id, clickable views first.
    @Nullable
    public static View findView(@NonNull String identifier, @NonNull Map<String, View> clickableViews, @NonNull Map<String, View> nonClickableViews) {
        // containsKey is checked instead of testing get for null, so a key mapped to null in the
        // clickable map still wins and returns null.
        if (clickableViews.containsKey(identifier)) {
            return clickableViews.get(identifier);
        }
        if (nonClickableViews.containsKey(identifier)) {
            return nonClickableViews.get(identifier);
        }
        return null;
    }

    @Override
    public final void trackViews(@NonNull View container, @NonNull Map<String, View> clickableViews, @NonNull Map<String, View> nonClickableViews) {
        // The container must be a ViewGroup, or this cast throws ClassCastException.
        ViewGroup group = (ViewGroup) container;
        // With no child there is nothing to wrap, so tracking is skipped and no ad view is built.
        if (group.getChildCount() <= 0) {
            Log.e("$GamNativeAd", "containerView child count = 0, cancel trackViews");
            return;
        }
        NativeAdView nativeAdView = new NativeAdView(configuration.getContext());
        View body = findView("3004", clickableViews, nonClickableViews);
        if (body != null) {
            nativeAdView.setBodyView(body);
        }
        View icon = findView("3003", clickableViews, nonClickableViews);
        if (icon != null) {
            nativeAdView.setIconView(icon);
        }
        View callToAction = findView("3002", clickableViews, nonClickableViews);
        if (callToAction != null) {
            nativeAdView.setCallToActionView(callToAction);
        }
        View headline = findView("3001", clickableViews, nonClickableViews);
        if (headline != null) {
            nativeAdView.setHeadlineView(headline);
        }
        View image = findView("3008", clickableViews, nonClickableViews);
        if (image != null) {
            nativeAdView.setImageView(image);
        }
        View media = findView("3010", clickableViews, nonClickableViews);
        // instanceof is false for null and for any other view type, so only a real MediaView
        // receives the media content.
        if (media instanceof MediaView) {
            ((MediaView) media).setMediaContent(nativeAd.getMediaContent());
            nativeAdView.setMediaView((MediaView) media);
        }
        if (adChoicesView != null) {
            nativeAdView.setAdChoicesView(adChoicesView);
        }
        View advertiser = findView("3005", clickableViews, nonClickableViews);
        if (advertiser != null) {
            nativeAdView.setAdvertiserView(advertiser);
        }
        View star = findView("3009", clickableViews, nonClickableViews);
        if (star != null) {
            nativeAdView.setStarRatingView(star);
        }
        View price = findView("3007", clickableViews, nonClickableViews);
        if (price != null) {
            nativeAdView.setPriceView(price);
        }
        View store = findView("3006", clickableViews, nonClickableViews);
        if (store != null) {
            nativeAdView.setStoreView(store);
        }
        // Bound last, so the asset views set above are registered for clicks and impressions.
        nativeAdView.setNativeAd(nativeAd);
        // Moves the container's first child into the ad view, which takes its place.
        View containerChild = group.getChildAt(0);
        // Only the first child is moved; any other children are removed and not re-added. For
        // example, a container holding A and B ends up holding just the ad view, which wraps A.
        group.removeAllViews();
        // The child has to be detached by removeAllViews first, because a view that still has a
        // parent cannot be added to another one.
        nativeAdView.addView(containerChild);
        group.addView(nativeAdView);
    }

    public static final class NativeImage extends com.google.android.gms.ads.formats.NativeAd.Image {
        public final Drawable drawable;
        public final double scale;
        public final Uri uri;

        /**
         * The drawable, URI and scale are read once here, at construction, and the getters return
         * them unchanged.
         */
        public NativeImage(NativeAd.Image image) {
            drawable = image.getDrawable();
            uri = image.getUri();
            scale = image.getScale();
        }

        @NonNull
        @Override
        public final Drawable getDrawable() {
            return drawable;
        }

        @Override
        public final double getScale() {
            return scale;
        }

        @NonNull
        @Override
        public final Uri getUri() {
            return uri;
        }
    }
}
