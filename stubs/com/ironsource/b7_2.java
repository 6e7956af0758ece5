// Stand-in for the ironSource SDK's com.ironsource.b7_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource;

public final class b7_2 {
    public static void b(b7_2 ad, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
