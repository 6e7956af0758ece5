// Stand-in for the Smaato SDK's Open Measurement web-view tracker (the SDK is not served): no ad
// is ever shown (no fill), so there is no session to start.
package com.smaato.sdk.core.openmeasurement;

public final class OMWebViewViewabilityTracker {
    public static void a(OMWebViewViewabilityTracker tracker) {
    }
}
