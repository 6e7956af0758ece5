// Stand-in for the Vungle SDK's play callback of com.vungle.ads.internal.BannerAdImpl (the SDK is
// not served); with no banner ever loaded there is no playback to report.
package com.vungle.ads.internal;

public final class BannerAdImpl$adPlayCallback$1 {

    public static void b(BannerAdImpl banner) {
    }

    public static void c(BannerAdImpl banner) {
    }

    public static void d(BannerAdImpl banner) {
    }

    public static void f(BannerAdImpl banner) {
    }

    public static void e(BannerAdImpl banner, com.vungle.ads.VungleError error) {
    }
}
