// Stand-in for the Verve/PubNative SDK's net.pubnative.lite.sdk.vpaid.VideoAd (the SDK is not
// served); no video ad is ever loaded (no fill).
package net.pubnative.lite.sdk.vpaid;

public final class VideoAd {

    public static void m(VideoAd ad) {
    }
}
