// Stand-in for the InMobi SDK's com.inmobi.media.rc_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class rc_2 {
    public static void a(rc_2 ad, com.inmobi.ads.AdMetaInfo info) {}
    public static void a(rc_2 ad, p1_2 event) {}
}
