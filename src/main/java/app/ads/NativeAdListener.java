/*
 * Relays native ad load failures, and click, impression and open events, from the ad SDK to the
 * mediation callbacks held by a NativeAdMapper. Each event reads the mapper's callback field at
 * the moment it fires, and a failure goes straight to the mapper's load callback.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    public final NativeAdMapper mapper;

    public NativeAdListener(NativeAdMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void onAdClicked() {
        Log.d("$GamNativeAd", "onAdClicked");
        // The callback field is read at each event, so events before it is assigned are logged and
        // dropped.
        if (mapper.callback != null) {
            mapper.callback.reportAdClicked();
        }
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        Log.e("$GamNativeAd", "onAdFailedToLoad, " + error);
        mapper.loadCallback.onFailure(error);
    }

    @Override
    public final void onAdImpression() {
        Log.d("$GamNativeAd", "onAdImpression");
        if (mapper.callback != null) {
            mapper.callback.reportAdImpression();
        }
    }

    @Override
    public final void onAdOpened() {
        Log.d("$GamNativeAd", "onAdOpened");
        if (mapper.callback != null) {
            mapper.callback.onAdOpened();
        }
    }
}
