// Stand-in for the ironSource SDK's com.ironsource.zk_2 (not served): no banner is ever loaded (no fill).
package com.ironsource;

public final class zk_2 {

    public static void m(zk_2 banner, com.unity3d.mediation.banner.LevelPlayBannerAdViewListener listener) {
    }
}
