// Stand-in for the AppLovin SDK's internal com.applovin.impl.r0_2 (not served): the ad-load step's result goes nowhere,
// since the stand-in loads no ad.
package com.applovin.impl;

public final class r0_2 {

    public static void j0(s0_2.a_2 listener, m5_2 task, s0_2 step) {
    }

    public static void v(s0_2.a_2 listener, mc_2 task, td_2 parameters, s0_2 step) {
    }

    public static void B(s0_2.a_2 listener, ud_2 value, s0_2 step) {
    }
}
