// Stand-in for the InMobi SDK's internal com.inmobi.media.V9 (not served): hands a purchase query to its callback.
package com.inmobi.media;

import uw.l_2;

public final class V9 {
    public static void a(l_2 callback, Y9 query) {
        callback.invoke(query);
    }

    public static void a(app.callback2.ResultCallback callback, U9 result) {}
}
