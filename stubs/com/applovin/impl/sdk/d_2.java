// Stand-in for the AppLovin SDK's internal com.applovin.impl.sdk.d_2 (not served): keeps the listeners it is given; no ad is loaded (no fill).
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final List<c_2.a_2> listeners = new ArrayList<>();

    public static void d(d_2 owner, c_2.a_2 listener) {
        owner.listeners.add(listener);
    }
}
