// Stand-in for the InMobi SDK's com.inmobi.media.k8_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public class k8_2 {
    public static void a(m8_2 ad, boolean flag, k8_2 player, v8_2 view) {}
}
