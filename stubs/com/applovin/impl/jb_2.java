// Stand-in for the AppLovin SDK's com.applovin.impl.jb_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.impl;

public final class jb_2 {
    public static void c(jb_2 task, com.applovin.impl.sdk.ad.b_2 ad, Runnable next) {}
}
