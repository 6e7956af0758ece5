// Stand-in for the ironSource SDK's internal com.ironsource.s5_2 (not served): answers no fill.
package com.ironsource;

public final class s5_2 {

    public static i6_2 b(s5_2 owner, boolean z) {
        return new i6_2(false);
    }
}
