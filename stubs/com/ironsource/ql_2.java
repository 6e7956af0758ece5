// Stand-in for the ironSource SDK's com.ironsource.ql_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource;

public final class ql_2 {
    public static void e(com.unity3d.mediation.LevelPlayInitListener listener, al_2 config) {}
}
