/*
 * AdMob load callback whose kind picks what to do with the loaded ad; the ad is not kept.
 */
package nativead;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velvotra.director.AdsDebugActivity;

/**
 * Receives a native ad loaded straight from AdMob. kind 1: the ads debug screen's test request,
 * which only checks that an ad loads: its headline is logged and the ad released.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final Object target;
    public final int kind;

    public NativeAdLoadedHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        switch (kind) {
            // Every kind, including unknown ones, takes the debug path.
            case 1:
            default:
                AdsDebugActivity.t.debug("AdMob native ad loaded: " + nativeAd.getHeadline());
                // The ad is destroyed right after logging, since it is never shown.
                nativeAd.destroy();
                break;
        }
    }
}
