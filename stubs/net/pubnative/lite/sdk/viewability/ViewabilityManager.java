// Stands in for HyBid's net.pubnative.lite.sdk.viewability.ViewabilityManager (the SDK is not served):
// there is no Open Measurement SDK here, so activation is refused and measurement stays off.
package net.pubnative.lite.sdk.viewability;

import android.app.Application;

public final class ViewabilityManager {
    public boolean viewabilityMeasurementActivated;

    public static void a(ViewabilityManager manager, Application application) {
        if (manager != null) {
            manager.viewabilityMeasurementActivated = false;
        }
    }
}
