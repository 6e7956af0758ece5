// Stand-in for the Vungle SDK's initializer (the SDK is not served): the SDK never initialises, so it
// has no listener to tell.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public final class VungleInitializer {
    public static void c(VungleInitializer initializer, VungleError error) {
    }

    public static void d(VungleInitializer initializer) {
    }
}
