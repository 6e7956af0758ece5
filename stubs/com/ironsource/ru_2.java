// Stand-in for the ironSource SDK's com.ironsource.ru_2 (not served): no ad unit is ever loaded (no fill).
package com.ironsource;

public final class ru_2 {

    public static void k(ru_2 ad, cp_2[] units) {
    }
}
