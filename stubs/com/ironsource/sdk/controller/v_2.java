// Stand-in for the ironSource SDK's com.ironsource.sdk.controller.v_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource.sdk.controller;

public final class v_2 {
    public static final class r_2 { public static void a(r_2 controller, String message) {} }
}
