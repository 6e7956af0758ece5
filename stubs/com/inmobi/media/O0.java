// Stand-in for the InMobi SDK's com.inmobi.media.O0 (not served): no exit reasons are collected.
package com.inmobi.media;

import android.app.ApplicationExitInfo;

public final class O0 {

    public static void a(O0 collector, ApplicationExitInfo info) {
    }
}
