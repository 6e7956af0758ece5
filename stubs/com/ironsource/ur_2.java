// Stand-in for the ironSource SDK's com.ironsource.ur_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource;

public final class ur_2 {
    public static final ur_2 a = new ur_2();
    public void c(mr_2 request, ir_2 response) {}

    public static void j(android.content.Context context, nr_2 request, mr_2 response) {
    }
}
