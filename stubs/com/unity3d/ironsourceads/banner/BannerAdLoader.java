// Stand-in for the ironSource (Unity) SDK's com.unity3d.ironsourceads.banner.BannerAdLoader (not served): a banner load
// answers no fill, so the loader's step has no banner to hand on.
package com.unity3d.ironsourceads.banner;

import com.ironsource.xl_2;

public final class BannerAdLoader {
    public static void b(xl_2 request) {
    }
}
