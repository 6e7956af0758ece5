// Stand-in for the InMobi SDK's com.inmobi.media.k2_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class k2_2 {
    public static void a(k2_2 ad, android.view.View view) {}
}
