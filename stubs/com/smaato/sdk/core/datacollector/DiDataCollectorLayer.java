// Stand-in for the Smaato SDK's com.smaato.sdk.core.datacollector.DiDataCollectorLayer (the SDK is not served): the
// data-collector layer of the SDK's dependency registry. Its providers are called only by the SDK's module
// dispatchers (di/*Factory, app/callback/*ModuleFactory), which stay out of the build, so none is written here.
package com.smaato.sdk.core.datacollector;

public final class DiDataCollectorLayer {
}
