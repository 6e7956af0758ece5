// Stand-in for InMobi's native ad view helper (the SDK is not served): no native ad is ever loaded
// (no fill), so an asset click has nothing to open.
package com.inmobi.media;

import android.view.View;

public final class N7 {
    public static void a(N7 helper, m7_2 asset, View view) {
    }

    public static void a(N7 helper, T7 asset, android.view.ViewGroup parent) {
    }
}
