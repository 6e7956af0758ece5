// Stand-in for the ironSource SDK's com.unity3d.ironsourceads.rewarded.RewardedAdLoader (the SDK
// is not served): a load step finds no ad (no fill).
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.xl_2;

public final class RewardedAdLoader {

    public static void b(xl_2 task) {
    }
}
