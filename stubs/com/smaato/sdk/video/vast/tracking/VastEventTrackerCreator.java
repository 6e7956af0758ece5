// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator (not served): collects a VAST ad's tracking events.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.LinkedList;

public final class VastEventTrackerCreator {

    public static void b(Tracking tracking, LinkedList trackings) {
        trackings.add(tracking);
    }
}
