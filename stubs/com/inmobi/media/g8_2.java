// Stand-in for the InMobi SDK's com.inmobi.media.g8_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public class g8_2 {
    public static void x(g8_2 view, boolean enabled) {}
}
