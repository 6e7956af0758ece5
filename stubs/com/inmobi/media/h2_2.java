// Stand-in for the InMobi SDK's com.inmobi.media.h2_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class h2_2 {
    public static void a(V1 ad, N4 event) {}
    public static void b(String url, boolean flag, N4 event, L1 listener) {}
}
