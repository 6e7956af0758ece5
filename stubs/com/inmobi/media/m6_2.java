// Stand-in for the InMobi SDK's com.inmobi.media.m6_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class m6_2 {
    public static void a(m6_2 task, android.content.Context context) {}
}
