// Stand-in for Vungle's activity tracker (the SDK is not served): with no ad shown there is no
// activity to watch, so registering does nothing.
package com.vungle.ads.internal.util;

import android.content.Context;

public class ActivityManager {
    public static void a(Context context, ActivityManager manager) {
    }

    public static void b(ActivityManager manager) {
    }
}
