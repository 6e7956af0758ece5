// Stand-in for the Amazon Publisher Services SDK's com.amazon.device.ads.DTBAdMRAIDBannerController (not served): no MRAID banner is ever loaded (no fill).
package com.amazon.device.ads;

import android.view.View;

import java.util.Map;

public final class DTBAdMRAIDBannerController {

    public static void e(DTBAdMRAIDBannerController controller, Map<String, String> response) {
    }

    public static void g(DTBAdMRAIDBannerController controller, View view) {
    }
}
