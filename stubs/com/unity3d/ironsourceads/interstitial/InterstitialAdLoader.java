// Stand-in for Unity LevelPlay's interstitial loader (the SDK is not served): no interstitial is
// ever loaded (no fill), so its deferred callback has nothing to deliver.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.xl_2;

public final class InterstitialAdLoader {
    public static void b(xl_2 request) {
    }
}
