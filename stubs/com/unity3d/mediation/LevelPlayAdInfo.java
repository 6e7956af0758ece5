// Stand-in for the Unity LevelPlay SDK's com.unity3d.mediation.LevelPlayAdInfo (not served): no ad is ever loaded (no fill).
package com.unity3d.mediation;

public final class LevelPlayAdInfo {
}
