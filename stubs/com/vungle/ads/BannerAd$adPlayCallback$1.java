// Stand-in for the Vungle SDK's play callback of com.vungle.ads.BannerAd (the SDK is not served);
// with no banner ever loaded there is no playback to report.
package com.vungle.ads;

public final class BannerAd$adPlayCallback$1 {

    public static void c(BannerAd banner) {
    }

    public static void e(BannerAd banner) {
    }

    public static void b(BannerAd banner, VungleError error) {
    }

    public static void d(BannerAd banner) {
    }

    public static void f(BannerAd banner) {
    }

    public static void a(BannerAd banner) {
    }
}
