// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.nativeAd.b_2 (not served): no native ad is ever loaded (no fill).
package com.applovin.impl.sdk.nativeAd;

public final class b_2 {

    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
    }
}
