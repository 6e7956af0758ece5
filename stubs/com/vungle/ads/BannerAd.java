// Stand-in for the Vungle SDK's com.vungle.ads.BannerAd (the SDK is not served); no banner is
// ever loaded (no fill).
package com.vungle.ads;

public class BannerAd {

    public static void c(BannerAd banner, VungleError error) {
    }
}
