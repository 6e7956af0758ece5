// Stand-in for the AppLovin SDK's internal com.applovin.impl.s0_2 (not served): an ad-load step and its listener (a_2).
package com.applovin.impl;

public final class s0_2 {

    public interface a_2 {
    }
}
