// Stand-in for HyBid's HTTP client (the SDK is not served): the ad server is never reached, so a
// pending request is dropped.
package net.pubnative.lite.sdk.network;

public final class PNHttpClient {
    public static void a(PendingRequest request) {
    }
}
