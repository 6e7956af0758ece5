// Stand-in for the Vungle SDK's play callback of com.vungle.ads.BaseFullscreenAd (the SDK is not
// served); with no ad ever loaded there is no playback to report.
package com.vungle.ads;

public final class BaseFullscreenAd$play$2 {
    public static void b(BaseFullscreenAd ad) {
    }

    public static void c(BaseFullscreenAd ad) {
    }

    public static void d(BaseFullscreenAd ad) {
    }

    public static void f(BaseFullscreenAd ad, VungleError error) {
    }

    public static void g(BaseFullscreenAd ad) {
    }
}
