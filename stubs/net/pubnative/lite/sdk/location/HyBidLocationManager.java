// Stand-in for HyBid's location manager (the SDK is not served): no location is ever requested
// for ad targeting, so there are no updates to start or stop.
package net.pubnative.lite.sdk.location;

public class HyBidLocationManager {

    public void stopLocationUpdates() {
    }

    public static void a(HyBidLocationManager manager) {
    }
}
