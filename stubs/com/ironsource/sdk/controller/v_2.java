// Stand-in for the ironSource SDK's internal com.ironsource.sdk.controller.v_2 (not served): the ad controller; the
// stand-in keeps the last message it was sent, as no ad web view runs.
package com.ironsource.sdk.controller;

import com.ironsource.qe_2;

public final class v_2 {
    public qe_2 lastMessage;

    public static void b(v_2 controller, qe_2 message) {
        controller.lastMessage = message;
    }

    public static final class r_2 { public static void a(r_2 controller, String message) {} }
}
