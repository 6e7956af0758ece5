// Stand-in for the ironSource SDK's internal com.ironsource.qe_2 (not served): a message from the ad controller.
package com.ironsource;

public final class qe_2 {
    public final String name;

    public qe_2(String name) {
        this.name = name;
    }
}
