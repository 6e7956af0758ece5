// Stand-in for the InMobi SDK's com.inmobi.media.H5 (not served): no ad is ever loaded (no fill).
package com.inmobi.media;

public final class H5 {

    public static void a(H5 ad, m8_2 result) {
    }
}
