// Stand-in for the InMobi SDK's com.inmobi.media.w0_2 (not served): no ad is ever loaded (no fill).
package com.inmobi.media;

public final class w0_2 {

    public static void a(z7_2 ad, E0 response) {
    }
}
