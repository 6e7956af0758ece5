// Stand-in for the AppLovin SDK's internal com.applovin.impl.mediation.ads.MaxFullscreenAdImpl (not served): no
// fullscreen ad is ever loaded, so its posted steps have no ad to act on.
package com.applovin.impl.mediation.ads;

public final class MaxFullscreenAdImpl {
    public static void k(MaxFullscreenAdImpl ad, String placement) {
    }
}
