// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl (not served): no native ad is ever loaded (no fill).
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl_2;

public final class AppLovinNativeAdImpl {

    /** Whether the asset belongs to this ad; the stand-in ad has no assets. */
    public static Object c(AppLovinNativeAdImpl ad, tl_2 asset) {
        return Boolean.FALSE;
    }

    /** Whether the asset is still to be loaded; the stand-in has none to load. */
    public static Object x(tl_2 asset) {
        return Boolean.FALSE;
    }
}
