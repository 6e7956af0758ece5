// Stand-in for the AppLovin-MAX SDK's com.applovin.mediation.nativeAds.MaxNativeAdView (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView extends android.widget.FrameLayout {
    public MaxNativeAdView(android.content.Context context) { super(context); }
    public static void b(MaxNativeAd ad, android.view.View view) {}
}
