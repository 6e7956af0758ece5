// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdFormat (not served): the banner format and its adaptive size
// (the width of the screen in dp, the height AppLovin uses for adaptive banners: 50 dp, 90 dp from a 728 dp wide screen).
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    /**
     * Only BANNER exists here; MAX also defines MREC, LEADER, INTERSTITIAL and other formats.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = Math.round(metrics.widthPixels / metrics.density);
        return new AppLovinSdkUtils.Size(widthDp, widthDp >= 728 ? 90 : 50);
    }
}
