// Stand-in for the InMobi SDK's com.inmobi.media.q1_2 (not served): no ad is ever loaded (no fill).
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public final class q1_2 {

    public static void b(q1_2 ad, AdMetaInfo info) {
    }
}
