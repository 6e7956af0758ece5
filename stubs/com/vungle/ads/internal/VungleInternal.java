// Stand-in for the Vungle SDK's com.vungle.ads.internal.VungleInternal (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.vungle.ads.internal;

public final class VungleInternal {
    public static void a(com.vungle.ads.BidTokenCallback callback, bidding.BidTokenSource source) {}
}
