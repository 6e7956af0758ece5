// Stand-in for the ironSource SDK's com.ironsource.ul_2 (not served): no ad is ever loaded (no fill).
package com.ironsource;

public final class ul_2 {

    public static void a(ul_2 ad, String message) {
    }
}
