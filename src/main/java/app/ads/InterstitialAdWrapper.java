/*
 * Adapts a loaded interstitial ad to the mediation interstitial interface so the mediation layer
 * can show it. InterstitialLoadListener fills in ad and callback when loading succeeds. showAd
 * then attaches a full-screen callback that relays each show event to the mediation callback, and
 * displays the ad on the given Activity. Both fields stay null until that load succeeds.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public final class InterstitialAdWrapper implements MediationInterstitialAd {
    /**
     * Kept so the load listener can report success or failure for this wrapper.
     */
    public final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback;
    /**
     * Null until a load succeeds; every relay below checks it before use.
     */
    public MediationInterstitialAdCallback callback;
    public InterstitialAd ad;

    /**
     * Only the load callback is kept; the configuration is not stored.
     */
    public InterstitialAdWrapper(@NonNull MediationInterstitialAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void showAd(@NonNull Context context) {
        // Showing needs an Activity, so any other Context is reported as a show failure with code
        // 201 and nothing is displayed.
        if (!(context instanceof Activity)) {
            AdError error = AdUtils.createError(201, "Context must be activity when show interstitial ad");
            if (callback != null) {
                callback.onAdFailedToShow(error);
            }
        } else {
            // The full-screen callback is attached before show so that the first events of this
            // display already reach the mediation callback.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdClicked() {
                    Log.d("$GamInterstitialAd", "onAdClicked");
                    if (callback != null) {
                        callback.reportAdClicked();
                    }
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    Log.d("$GamInterstitialAd", "onAdDismissedFullScreenContent");
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                    Log.e("$GamInterstitialAd", "onAdFailedToShowFullScreenContent " + error);
                    if (callback != null) {
                        callback.onAdFailedToShow(error);
                    }
                }

                @Override
                public final void onAdImpression() {
                    Log.d("$GamInterstitialAd", "onAdImpression");
                    if (callback != null) {
                        callback.reportAdImpression();
                    }
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    Log.d("$GamInterstitialAd", "onAdShowedFullScreenContent");
                    if (callback != null) {
                        callback.onAdOpened();
                    }
                }
            });
            ad.show((Activity) context);
        }
    }
}
