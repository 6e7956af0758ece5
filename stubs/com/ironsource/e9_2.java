// Stand-in for the ironSource SDK's internal com.ironsource.e9_2 (not served): the ad controller's message channel.
package com.ironsource;

public final class e9_2 {

    /** Receives the controller's messages. */
    public interface d_2 {
        void a(qe_2 message);
    }
}
