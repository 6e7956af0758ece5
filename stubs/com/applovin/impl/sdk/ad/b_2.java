// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.ad.b_2 (not served): no ad is ever loaded (no fill).
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl_2;

public final class b_2 {

    /** Whether the asset is cached; the stand-in caches nothing. */
    public static Object U(tl_2 asset) {
        return Boolean.FALSE;
    }

    /** Whether the asset is still to be loaded; the stand-in has none to load. */
    public static Object M(tl_2 asset) {
        return Boolean.FALSE;
    }

    /** Maps a native ad's asset; the stand-in has no asset data of its own, so the mapper gets the asset. */
    public static Object C(com.google.common.base.Function mapper, tl_2 asset) {
        return mapper.apply(asset);
    }

    /** Reads the ad's html resources from the JSON array; the stand-in has no ad to fill, so none are taken. */
    public static Object y(b_2 ad, org.json.JSONArray resources) {
        return java.util.Collections.emptyList();
    }
}
