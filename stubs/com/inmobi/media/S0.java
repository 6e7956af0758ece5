// Stand-in for the InMobi SDK's internal com.inmobi.media.S0 (not served): hands a task's result to its callback.
package com.inmobi.media;

import uw.l_2;

public final class S0 {
    private S0() {
    }

    public static void a(l_2 callback, Object result) {
        callback.invoke(result);
    }
}
