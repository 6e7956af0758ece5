// Stand-in for HyBid's advertising id lookup (the SDK is not served): the listener that gets the
// advertising id and whether ad tracking is limited.
package net.pubnative.lite.sdk.utils;

public class HyBidAdvertisingId {

    public interface Listener {
        void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTracking);
    }
}
