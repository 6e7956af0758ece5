// Stand-in for the InMobi SDK's com.inmobi.media.D1 (not served): no ad is ever loaded (no fill).
package com.inmobi.media;

public final class D1 {

    public static void x(D1 ad, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void y(D1 ad, int value) {
    }

    public static void z(D1 ad, com.inmobi.ads.AdMetaInfo info) {
    }
}
