// Stand-in for the ironSource SDK's internal com.ironsource.bn_2 (not served): every request is answered with no ad (no fill).
package com.ironsource;

public final class bn_2 {

    public static y_2 n(bn_2 source, z_2 request) {
        return null;
    }
}
