// Stand-in for the InMobi SDK's com.inmobi.media.M5 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class M5 {
    public static void a(M5 ad, R1 event) {}
}
