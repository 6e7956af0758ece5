// Stand-in for the Vungle SDK's com.vungle.ads.internal.omsdk.OMInjector (the SDK is not served);
// there is no Open Measurement script to inject.
package com.vungle.ads.internal.omsdk;

public final class OMInjector {

    public static void a(OMInjector injector) {
    }
}
