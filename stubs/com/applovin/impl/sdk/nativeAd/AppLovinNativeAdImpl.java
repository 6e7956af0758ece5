// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl (not served): no native ad is ever loaded (no fill).
package com.applovin.impl.sdk.nativeAd;

public final class AppLovinNativeAdImpl {
}
