// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.tracking.VastErrorTracker (not served): no video ad is ever played.
package com.smaato.sdk.video.vast.tracking;

public final class VastErrorTracker {

    public static void a(VastErrorTracker tracker, String error) {
    }
}
