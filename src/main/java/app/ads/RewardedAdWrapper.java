/*
 * Adapts a loaded rewarded ad to the mediation rewarded interface so the mediation layer can show
 * it. RewardedLoadListener sets ad and callback once loading succeeds. showAd attaches a
 * full-screen callback that relays show events to the mediation callback. It then displays the ad
 * on the given Activity together with a CallbackWrapper built from this wrapper.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.CallbackWrapper;

public final class RewardedAdWrapper implements MediationRewardedAd {
    /**
     * Held so the load listener can report this wrapper's load success or failure.
     */
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;
    public RewardedAd ad;
    /**
     * Null until a load succeeds, so each relay checks it first.
     */
    public MediationRewardedAdCallback callback;

    public RewardedAdWrapper(@NonNull MediationRewardedAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        loadCallback = callback;
    }

    @Override
    public final void showAd(@NonNull Context context) {
        // A non-Activity Context cannot show the ad, so it is reported as a show failure with code
        // 201 and nothing is displayed.
        if (!(context instanceof Activity)) {
            AdError error = AdUtils.createError(201, "Context must be activity when show rewarded ad");
            if (callback != null) {
                callback.onAdFailedToShow(error);
            }
        } else {
            // Set before show so that events from the start of this display are relayed.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdClicked() {
                    Log.d("$GamRewardedAd", "onAdClicked ");
                    if (callback != null) {
                        callback.reportAdClicked();
                    }
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    Log.d("$GamRewardedAd", "onAdDismissedFullScreenContent ");
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                    Log.e("$GamRewardedAd", "onAdShowedFullScreenContent, " + error);
                    if (callback != null) {
                        callback.onAdFailedToShow(error);
                    }
                }

                @Override
                public final void onAdImpression() {
                    Log.d("$GamRewardedAd", "onAdImpression");
                    if (callback != null) {
                        callback.reportAdImpression();
                    }
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    Log.d("$GamRewardedAd", "onAdShowedFullScreenContent ");
                    if (callback != null) {
                        callback.onAdOpened();
                    }
                }
            });
            // The second argument is the listener the SDK notifies when the user earns the reward.
            ad.show((Activity) context, new CallbackWrapper(this, 2));
        }
    }
}
