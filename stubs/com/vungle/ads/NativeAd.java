// Stand-in for the Vungle SDK's com.vungle.ads.NativeAd (the SDK is not served); no native ad is ever
// loaded (no fill).
package com.vungle.ads;

public class NativeAd extends BaseAd {
}
