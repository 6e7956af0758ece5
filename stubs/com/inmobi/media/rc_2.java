// Stand-in for the InMobi SDK's internal com.inmobi.media.rc_2 (not served): no InMobi ad is ever loaded (no fill), so
// its posted steps have no ad to act on.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

public final class rc_2 {
    public static void a(rc_2 ad, String message) {
    }

    public static void b(rc_2 ad, InMobiAdRequestStatus status) {
    }

    public static void a(rc_2 ad, com.inmobi.ads.AdMetaInfo info) {}
    public static void a(rc_2 ad, p1_2 event) {}
}
