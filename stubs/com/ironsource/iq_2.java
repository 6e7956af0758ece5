// Stand-in for the ironSource SDK's com.ironsource.iq_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource;

public final class iq_2 {
    public static void b(iq_2 ad, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
