// Stand-in for the AppLovin SDK's com.applovin.impl.m4_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.impl;

public final class m4_2 {
    public static void b(m4_2 adapter, i4_2 state, android.app.Activity activity) {}
}
