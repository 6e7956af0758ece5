// Stand-in for the AppLovin SDK's internal com.applovin.impl.h4_2 (not served): a task whose listener hears its result;
// the stand-in runs none, so no result is handed on.
package com.applovin.impl;

public final class h4_2 {

    public static final class a_2 {
    }

    public interface b_2 {
        void a(a_2 result);
    }

    public static void a(h4_2 task, b_2 listener, a_2 result) {
    }
}
