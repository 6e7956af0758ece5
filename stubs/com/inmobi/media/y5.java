// Stand-in for the InMobi SDK's internal com.inmobi.media.y5 (not served): no InMobi ad is ever loaded (no fill), so its
// posted step has no ad to act on.
package com.inmobi.media;

public final class y5 {
    public static void y(y5 ad, com.inmobi.ads.AdMetaInfo info) {
    }
}
