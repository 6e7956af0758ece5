// Stand-in for the Vungle SDK's com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.vungle.ads.internal.load;

public final class DefaultAdLoader$fetchAdMetadata$1 {
    public static void b(DefaultAdLoader loader, Throwable error, com.vungle.ads.internal.model.Placement placement) {}
}
