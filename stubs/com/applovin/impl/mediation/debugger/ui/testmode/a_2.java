// Stand-in for the AppLovin SDK's com.applovin.impl.mediation.debugger.ui.testmode.a_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.impl.mediation.debugger.ui.testmode;

public final class a_2 {
    public static void a(a_2 screen, android.view.View view) {}

    public static void b(a_2 screen, android.view.View view) {}

    public static void c(a_2 screen, android.view.View view) {}

    public static void d(a_2 screen, android.view.View view) {}
}
