// Stand-in for the Vungle SDK's play callback of com.vungle.ads.NativeAd (the SDK is not served); with
// no native ad ever loaded there is no playback to report.
package com.vungle.ads;

public final class NativeAd$adPlayCallback$1 {
    public static void a(NativeAd ad) {
    }

    public static void b(NativeAd ad, VungleError error) {
    }

    public static void c(NativeAd ad) {
    }

    public static void f(NativeAd ad) {
    }
}
