/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven registry
 * does not serve at a version whose API fits (19.0.1 lacks the nativead/interstitial/rewardedinterstitial APIs,
 * 25.x has no AppOpenAd orientation and its play-services-ads-api is not served). Every load answers "no fill". */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();
    private NativeAd nativeAd;
    private MediaView mediaView;
    private AdChoicesView adChoicesView;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public void setHeadlineView(@Nullable View view) {
        assetViews.put("Headline", view);
    }

    public void setBodyView(@Nullable View view) {
        assetViews.put("Body", view);
    }

    public void setCallToActionView(@Nullable View view) {
        assetViews.put("CallToAction", view);
    }

    public void setIconView(@Nullable View view) {
        assetViews.put("Icon", view);
    }

    public void setImageView(@Nullable View view) {
        assetViews.put("Image", view);
    }

    public void setAdvertiserView(@Nullable View view) {
        assetViews.put("Advertiser", view);
    }

    public void setStarRatingView(@Nullable View view) {
        assetViews.put("StarRating", view);
    }

    public void setPriceView(@Nullable View view) {
        assetViews.put("Price", view);
    }

    public void setStoreView(@Nullable View view) {
        assetViews.put("Store", view);
    }

    public void setMediaView(@Nullable MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setAdChoicesView(@Nullable AdChoicesView adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    /**
     * Only keeps the ad, where the SDK's NativeAdView also binds it to the registered asset views
     * so their impressions and clicks are tracked.
     */
    public void setNativeAd(@NonNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void destroy() {
        nativeAd = null;
        assetViews.clear();
    }
}
