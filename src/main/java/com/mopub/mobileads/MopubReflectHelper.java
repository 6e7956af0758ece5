/*
 * Static helpers that reach into MoPub native and rewarded ad internals. checkReflectAvailable
 * confirms that NativeAd still declares a field named "c", which setMoPubAdRenderer later writes
 * to by reflection. chooseAdRenderer and resetAdRenders read or replace a MoPubNative's renderer
 * registry through MoPubNativeHelper, and isRewardedAdsLoading asks the shared rewarded ad manager
 * about one ad unit.
 */
package com.mopub.mobileads;

import com.mopub.nativeads.AdRendererRegistry;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubNativeHelper;
import com.mopub.nativeads.NativeAd;

import lib.shared.common.ErrorReporter;
import app.log2.Logger;

import java.lang.reflect.Field;

public class MopubReflectHelper {
    public static final Logger logger = new Logger("MopubReflectHelper");

    /**
     * Verifies that the renderer field accessed by reflection still exists in {@link NativeAd}.
     */
    public static void checkReflectAvailable() {
        try {
            NativeAd.class.getDeclaredField("c");
        } catch (NoSuchFieldException e) {
            // At log level 2 or lower a missing field fails fast with an exception; at higher
            // levels it is only logged and execution continues.
            if (Logger.logLevel <= 2) {
                throw new IllegalStateException("MopubReflect Exception", e);
            }
            logger.error("MopubReflect Exception", e);
        }
    }

    /**
     * Returns null when the MoPubNative has no registry; otherwise returns whatever renderer that
     * registry picks for the ad.
     */
    public static MoPubAdRenderer<?> chooseAdRenderer(MoPubNative mpn, BaseNativeAd ad) {
        AdRendererRegistry adRendererRegistry = MoPubNativeHelper.getAdRendererRegistry(mpn);
        if (adRendererRegistry != null) {
            return adRendererRegistry.getRendererForAd(ad);
        }
        return null;
    }

    public static boolean isRewardedAdsLoading(String adUnitId) {
        MoPubRewardedAdManager adManager = MoPubRewardedAdManager.l;
        // Any link in this chain may be null, and any null makes the method return false instead
        // of throwing.
        RewardedAdsLoaders loader = adManager != null ? adManager.j : null;
        return loader != null && loader.b(adUnitId);
    }

    /**
     * Replaces the registry with a fresh empty one, dropping every renderer registered before.
     */
    public static void resetAdRenders(MoPubNative mpn) {
        MoPubNativeHelper.setAdRendererRegistry(mpn, new AdRendererRegistry());
    }

    public static void setMoPubAdRenderer(NativeAd nativeAd, MoPubAdRenderer<?> moPubAdRenderer) {
        try {
            Field mAdRendererField = NativeAd.class.getDeclaredField("c");
            mAdRendererField.setAccessible(true);
            mAdRendererField.set(nativeAd, moPubAdRenderer);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            logger.error(null, e);
            ErrorReporter.getInstance().report(e);
        }
    }

}
