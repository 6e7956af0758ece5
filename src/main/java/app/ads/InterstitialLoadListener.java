/*
 * Receives the result of an interstitial load and passes it to the wrapper's mediation load
 * callback.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final InterstitialAdWrapper wrapper;

    public InterstitialLoadListener(InterstitialAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        Log.e("$GamInterstitialAd", "onAdFailedToLoad + " + error);
        wrapper.loadCallback.onFailure(error);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        Log.d("$GamInterstitialAd", "onAdLoaded");
        // The ad is stored before onSuccess, so the wrapper already holds a showable ad if showAd
        // is called from inside onSuccess.
        wrapper.ad = interstitialAd;
        wrapper.callback = wrapper.loadCallback.onSuccess(wrapper);
    }
}
