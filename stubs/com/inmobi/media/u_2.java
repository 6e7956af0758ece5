// Stand-in for the InMobi SDK's com.inmobi.media.u_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class u_2 {
    public static void b(int position, s1_2 data) {}
}
