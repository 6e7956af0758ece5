// Stand-in for the InMobi SDK's com.inmobi.media.D5 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class D5 {
    public static void a(D5 ad) {}
    public static void a(D5 ad, String message) {}

    public static void e(D5 ad, String first, String second) {
    }

    public static void b(D5 ad, String message) {}
    public static void c(D5 ad, String message) {}
}
