// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.q_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.impl.sdk;

public final class q_2 {
    public static void e(q_2 service, java.util.List<?> ads) {}
}
