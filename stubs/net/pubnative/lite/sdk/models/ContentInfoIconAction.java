// Stand-in for HyBid's net.pubnative.lite.sdk.models.ContentInfoIconAction (the SDK is not served).
package net.pubnative.lite.sdk.models;

public final class ContentInfoIconAction {
}
