// Stand-in for the Vungle SDK's com.vungle.ads.AnalyticsClient (the SDK is not served): with no ads
// ever loaded there are no metrics to flush.
package com.vungle.ads;

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class AnalyticsClient {

    public static void c(VungleThreadPoolExecutor executor) {
    }
}
