// Stand-in for the ironSource SDK's com.ironsource.pj_2 (not served): the SDK is never initialized.
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

public final class pj_2 {

    public static void d(InitListener listener, ir_2 result) {
    }
}
