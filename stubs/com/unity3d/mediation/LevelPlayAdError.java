// Stand-in for the LevelPlay SDK's com.unity3d.mediation.LevelPlayAdError (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.unity3d.mediation;

public final class LevelPlayAdError {
}
