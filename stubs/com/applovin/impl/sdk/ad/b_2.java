// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.ad.b_2 (not served): no ad is ever loaded (no fill).
package com.applovin.impl.sdk.ad;

public final class b_2 {
}
