// Stand-in for the ironSource SDK's com.ironsource.tr_2 (not served): no reward is ever earned.
package com.ironsource;

public final class tr_2 {

    public static final class b {

        public static void d(android.content.Context context, gr_2 reward) {
        }
    }
}
