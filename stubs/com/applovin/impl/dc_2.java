// Stand-in for the AppLovin SDK's internal com.applovin.impl.dc_2 (not served): the ad-load task; its listener hears the result.
package com.applovin.impl;

public final class dc_2 {

    public interface a_2 {
        void a(kb_2 ad, cc_2 result);
    }
}
