// Stand-in for the Verve (PubNative) SDK's VPAID BridgeEventHandler (not served): the events of a VPAID ad.
package net.pubnative.lite.sdk.vpaid.protocol;

public interface BridgeEventHandler {
    void onAdSkipped();
}
