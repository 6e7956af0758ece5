// Stand-in for the AppLovin SDK's internal com.applovin.impl.gc_2 (not served): its callback type (a_2).
package com.applovin.impl;

public final class gc_2 {

    public interface a_2 {
        void a(Object result);
    }
}
