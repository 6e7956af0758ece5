// Stand-in for the ironSource SDK's com.ironsource.kl_2 (not served): no ad is ever loaded (no fill).
package com.ironsource;

public final class kl_2 {

    public static void e(kl_2 ad, com.unity3d.mediation.LevelPlayAdInfo info) {
    }

    public static void h(kl_2 ad, com.unity3d.mediation.LevelPlayAdError error) {
    }
}
