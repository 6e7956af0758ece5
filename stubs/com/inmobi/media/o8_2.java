// Stand-in for the InMobi SDK's com.inmobi.media.o8_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class o8_2 {
    public static void a(o8_2 ad, android.view.View view) {}
}
