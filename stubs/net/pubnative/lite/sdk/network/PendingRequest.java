// Stand-in for HyBid's queued network request (the SDK is not served).
package net.pubnative.lite.sdk.network;

public final class PendingRequest {
}
