/*
 * Forwards banner load results and user events from the ad SDK to the mediation callbacks held by
 * a BannerAdWrapper. When a load succeeds, the callback returned by onSuccess is stored on the
 * wrapper, and later click and impression reports go through that stored callback.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final BannerAdWrapper bannerAd;

    public BannerAdListener(BannerAdWrapper bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public final void onAdClicked() {
        Log.d("$GamBannerAd", "onAdClicked");
        // The callback is assigned only in onAdLoaded, so clicks or impressions that arrive
        // earlier are logged and dropped.
        if (bannerAd.callback != null) {
            bannerAd.callback.reportAdClicked();
        }
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        Log.e("$GamBannerAd", "onAdFailedToLoad, " + error);
        bannerAd.loadCallback.onFailure(error);
    }

    @Override
    public final void onAdImpression() {
        Log.d("$GamBannerAd", "onAdImpression");
        if (bannerAd.callback != null) {
            bannerAd.callback.reportAdImpression();
        }
    }

    @Override
    public final void onAdLoaded() {
        Log.d("$GamBannerAd", "onAdLoaded");
        bannerAd.callback = bannerAd.loadCallback.onSuccess(bannerAd);
    }
}
