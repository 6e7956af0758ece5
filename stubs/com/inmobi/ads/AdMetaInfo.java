// Stand-in for the InMobi SDK's com.inmobi.ads.AdMetaInfo (not served): no ad is ever loaded (no fill).
package com.inmobi.ads;

public final class AdMetaInfo {
}
