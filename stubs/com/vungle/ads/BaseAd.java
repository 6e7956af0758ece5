// Stand-in for the Vungle SDK's com.vungle.ads.BaseAd (the SDK is not served); no ad is ever loaded
// (no fill), so its error hand-off has nothing to tell.
package com.vungle.ads;

public class BaseAd {
    public static void a(BaseAd ad, VungleError error) {
    }

    public static void b(BaseAd ad) {
    }
}
