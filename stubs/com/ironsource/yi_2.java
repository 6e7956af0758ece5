// Stand-in for the ironSource SDK's com.ironsource.yi_2 (not served): no ad is ever loaded (no fill).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class yi_2 {

    public static void c(yi_2 ad, IronSourceError error) {
    }
}
