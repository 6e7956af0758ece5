// Stand-in for the AppLovin SDK's com.applovin.impl.yp_2 (not served): nothing is reported.
package com.applovin.impl;

import android.content.Context;

public final class yp_2 {

    public static void c(Context context, String message) {
    }
}
