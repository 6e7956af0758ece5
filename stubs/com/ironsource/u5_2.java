// Stand-in for the ironSource SDK's com.ironsource.u5_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource;

public final class u5_2 {
    public static void I(u5_2 ad, android.view.View view, android.widget.FrameLayout.LayoutParams params) {}
}
