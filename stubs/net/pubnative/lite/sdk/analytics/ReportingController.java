// Stand-in for HyBid's reporting controller (the SDK is not served): keeps the trackers it is given;
// nothing is reported.
package net.pubnative.lite.sdk.analytics;

import java.util.ArrayList;
import java.util.List;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

public final class ReportingController {
    public final List<ReportingTracker> trackers = new ArrayList<>();

    public static void a(ReportingController controller, ReportingTracker tracker) {
        controller.trackers.add(tracker);
    }

    /** Reports an event: the stand-in's trackers take none, so nothing is sent. */
    public static void b(ReportingController controller, ReportingEvent event) {
    }
}
