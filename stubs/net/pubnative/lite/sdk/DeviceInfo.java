// Stand-in for HyBid's DeviceInfo (the SDK is not served): keeps the advertising id and the
// limit-tracking flag that the advertising id lookup reports.
package net.pubnative.lite.sdk;

public class DeviceInfo {
    public String advertisingId;
    public boolean limitTracking;

    public static void a(DeviceInfo info, String advertisingId, Boolean limitTracking) {
        info.advertisingId = advertisingId;
        info.limitTracking = limitTracking != null && limitTracking;
    }
}
