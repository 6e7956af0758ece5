// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.tracking.VastBeaconTracker (not served): keeps the beacon
// urls it is asked to fire, as no VAST ad plays.
package com.smaato.sdk.video.vast.tracking;

import java.util.HashSet;
import java.util.Set;

public final class VastBeaconTracker {
    public final Set<String> fired = new HashSet<>();

    public static void a(VastBeaconTracker tracker, Set<String> urls) {
        tracker.fired.addAll(urls);
    }
}
