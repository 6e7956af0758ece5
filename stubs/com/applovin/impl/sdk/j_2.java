// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.j_2 (not served): no SDK settings are kept.
package com.applovin.impl.sdk;

public final class j_2 {

    public static void m(j_2 sdk, String key) {
    }
}
