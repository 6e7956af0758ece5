// Stand-in for the InMobi SDK's com.inmobi.media.N8 (not served): no ad is ever loaded (no fill).
package com.inmobi.media;

public final class N8 {

    public static void a(b8 ad, e8_2 result) {
    }
}
