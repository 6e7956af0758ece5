// Stand-in for the ironSource SDK's com.ironsource.kq_2 (not served): no ad is ever loaded (no fill).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class kq_2 {

    public static void c(kq_2 ad, IronSourceError error) {
    }
}
