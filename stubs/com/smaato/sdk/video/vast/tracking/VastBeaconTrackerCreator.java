// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator (not served): a beacon's
// URL, as it is tracked.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastBeacon;

public final class VastBeaconTrackerCreator {

    public static Object a(VastBeacon beacon) {
        return beacon.uri;
    }
}
