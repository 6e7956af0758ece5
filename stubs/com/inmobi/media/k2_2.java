// Stand-in for the InMobi SDK's internal com.inmobi.media.k2_2 (not served): no InMobi ad is ever loaded (no fill), so its
// posted step has no ad to act on.
package com.inmobi.media;

public final class k2_2 {
    public static void a(k2_2 ad, android.view.ViewGroup container) {
    }

    public static void a(k2_2 ad, android.view.View view) {}
}
