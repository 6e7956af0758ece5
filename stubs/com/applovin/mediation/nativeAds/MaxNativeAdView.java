// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdView (not served): inflates the binder's layout;
// no ad is ever rendered into it.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }

    public MaxNativeAdView(android.content.Context context) {
        super(context);
        this.binder = null;
    }
    public static void b(MaxNativeAd ad, android.view.View view) {}
}
