// Stand-in for the AppLovin-MAX SDK's com.applovin.mediation.nativeAds.MaxNativeAd (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
