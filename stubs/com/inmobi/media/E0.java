// Stand-in for the InMobi SDK's com.inmobi.media.E0 (not served): no ad is ever loaded (no fill).
package com.inmobi.media;

public final class E0 {

    public static void a(E0 ad, org.json.JSONObject response) {
    }

    public static void a(android.content.Context context, E0 ad) {
    }

    public static void a(E0 ad, Xb event) {
    }
}
