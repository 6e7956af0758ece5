// Stand-in for the Unity LevelPlay SDK's com.unity3d.mediation.banner.LevelPlayBannerAdViewListener (not served): no banner is ever loaded (no fill).
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
