// Stand-in for the Unity LevelPlay SDK's com.unity3d.ironsourceads.InitListener (not served): the SDK is never initialized.
package com.unity3d.ironsourceads;

public interface InitListener {
}
