// Stand-in for the Smaato SDK's Open Measurement plugin (the SDK is not served): nothing is registered.
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiRegistry;

public final class OMViewabilityPlugin {
    public static void d(DiRegistry registry) {
    }
}
