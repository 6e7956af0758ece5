/*
 * AdMob AdListener used only for logging. It sends the LoadAdError message or a "loaded" notice to
 * the debug screen's log, and other ad events keep the base class's empty handlers.
 */
package adcallback;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.velvotra.director.AdsDebugActivity;

/**
 * Listens to the ads debug screen's direct AdMob native test request and logs its outcome.
 */
public final class NativeAdCallback extends AdListener {
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        AdsDebugActivity.t.debug("AdMob native failed to load: " + error.getMessage());
    }

    @Override
    public void onAdLoaded() {
        AdsDebugActivity.t.debug("AdMob native loaded");
    }
}
