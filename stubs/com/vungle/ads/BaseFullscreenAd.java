// Stand-in for the Vungle SDK's com.vungle.ads.BaseFullscreenAd (the SDK is not served); no interstitial
// or rewarded ad is ever loaded (no fill).
package com.vungle.ads;

public class BaseFullscreenAd extends BaseAd {
}
