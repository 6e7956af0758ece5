// Stand-in for the Smaato SDK's Open Measurement video tracker (the SDK is not served): no ad is
// ever shown (no fill), so there is no view to measure.
package com.smaato.sdk.core.openmeasurement;

import android.view.View;

public final class OMVideoViewabilityTracker {
    public static void a(View view) {
    }
}
