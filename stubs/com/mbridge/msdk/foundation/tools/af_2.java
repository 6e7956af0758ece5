// Stand-in for Mintegral's logger com.mbridge.msdk.foundation.tools.af_2 (not served): writes to logcat.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class af_2 {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
