// Stand-in for the ironSource SDK's com.ironsource.cl_2 (not served): no ad is ever loaded (no fill).
package com.ironsource;

public final class cl_2 {

    public static void f(cl_2 ad, com.unity3d.mediation.LevelPlayAdInfo info) {
    }

    public static void m(cl_2 ad, com.unity3d.mediation.LevelPlayAdInfo info) {
    }

    public static void v(cl_2 ad, com.unity3d.mediation.LevelPlayAdInfo info) {
    }

    public static void x(cl_2 ad, com.unity3d.mediation.LevelPlayAdError error) {
    }
}
