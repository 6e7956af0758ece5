// Stand-in for the AppLovin SDK's com.applovin.impl.wq_2 (not served): no ad task ever runs.
package com.applovin.impl;

public final class wq_2 {

    public static final class a_2 {

        public static void f(a_2 task, m5_2 result) {
        }

        public static void b(a_2 task, String message) {
        }
    }
}
