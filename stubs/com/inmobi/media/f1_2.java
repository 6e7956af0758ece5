// Stand-in for the InMobi SDK's com.inmobi.media.f1_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class f1_2 {
    public static void b(k_2 ad, String message) {}
}
