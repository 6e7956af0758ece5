// Stand-in for the InMobi SDK's com.inmobi.media.Q6 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class Q6 {
    public static void a(P1 ad, Q6 event) {}
}
