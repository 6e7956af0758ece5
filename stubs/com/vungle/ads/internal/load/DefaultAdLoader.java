// Stand-in for the Vungle SDK's com.vungle.ads.internal.load.DefaultAdLoader (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.vungle.ads.internal.load;

public final class DefaultAdLoader {
}
