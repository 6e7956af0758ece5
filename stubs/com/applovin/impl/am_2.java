// Stand-in for the AppLovin SDK's com.applovin.impl.am_2 (not served): no ad task ever runs.
package com.applovin.impl;

public final class am_2 {

    public static void e(am_2 task, oe_2 result) {
    }
}
