// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.tracking.macro.DiMacros (the SDK is not served): the VAST
// tracking-macro layer of the SDK's dependency registry. As with OMViewabilityPlugin, nothing is registered; its
// providers are called only by the SDK's module dispatchers (di/*Factory, app/callback/*ModuleFactory), which stay
// out of the build, so none is written here.
package com.smaato.sdk.video.vast.tracking.macro;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiMacros {

    public static void c(DiRegistry registry) {
    }

    public static void o(DiRegistry registry) {
    }
}
