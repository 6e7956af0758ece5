// Stand-in for the AppLovin SDK's internal com.applovin.impl.b0_2 (not served): the ad-load manager; the stand-in never
// loads an ad, so no result is ever handed on.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;

public final class b0_2 {

    public static void c(b0_2 manager, j_2 sdk, z_2 request, kb_2 ad, cc_2 result) {
    }
}
