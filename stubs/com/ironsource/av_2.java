// Stand-in for the ironSource SDK's com.ironsource.av_2 (not served): no ad unit is ever loaded (no fill).
package com.ironsource;

public final class av_2 {

    public static void d(av_2 ad, cp_2 unit) {
    }
}
