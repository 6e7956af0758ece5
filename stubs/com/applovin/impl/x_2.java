// Stand-in for the AppLovin SDK's internal com.applovin.impl.x_2 (not served): the mediation debugger's ad-unit list.
// The stand-in SDK has no ad units to list, so the detail screen is shown with nothing to bind.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public final class x_2 {

    public static void b(cc_2 result, z_2 request, a0_2 adUnit, j_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }
}
