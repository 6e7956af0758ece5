// Stand-in for the AppLovin SDK's com.applovin.impl.mediation.g_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.impl.mediation;

public final class g_2 {
    public static void b(g_2 adapter, Runnable task) {}

    public static void c(g_2 adapter, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, android.app.Activity activity) {
    }
}
