// Stand-in for the InMobi SDK's internal com.inmobi.media.A7 (not served): no InMobi ad is ever loaded (no fill), so its
// posted step has no ad to act on.
package com.inmobi.media;

public final class A7 {
    public static void a(Object owner, A7 ad) {
    }
}
