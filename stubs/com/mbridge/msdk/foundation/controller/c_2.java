// Stand-in for Mintegral's SDK context holder com.mbridge.msdk.foundation.controller.c_2 (not served):
// the SDK is never initialised, so it holds no context.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private Context context;

    public static c_2 m() {
        return INSTANCE;
    }

    public Context c() {
        return context;
    }
}
