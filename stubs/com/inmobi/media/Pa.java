// Stand-in for the InMobi SDK's com.inmobi.media.Pa (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class Pa {
    public static void a(Pa ad, Sa event) {}
}
