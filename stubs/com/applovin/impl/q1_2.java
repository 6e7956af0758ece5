// Stand-in for the AppLovin SDK's com.applovin.impl.q1_2 (not served): no ad task ever runs.
package com.applovin.impl;

public final class q1_2 {

    public static final class a_2 {

        public static void b(a_2 task, m5_2 result) {
        }

        public static void e(a_2 task, e9_2 request, p5_2 response) {
        }
    }
}
