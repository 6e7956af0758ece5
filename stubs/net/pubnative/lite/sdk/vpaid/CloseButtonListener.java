// Stand-in for HyBid's close-button callback (the SDK is not served).
package net.pubnative.lite.sdk.vpaid;

public interface CloseButtonListener {

}
