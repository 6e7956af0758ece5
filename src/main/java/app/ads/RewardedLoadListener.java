/*
 * Receives the result of a rewarded ad load and passes it to the wrapper's mediation load
 * callback.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadListener extends RewardedAdLoadCallback {
    public final RewardedAdWrapper wrapper;

    public RewardedLoadListener(RewardedAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        Log.e("$GamRewardedAd", "onAdFailedToLoad " + error);
        wrapper.loadCallback.onFailure(error);
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        Log.d("$GamRewardedAd", "onAdLoaded");
        // Stored before onSuccess, so the wrapper holds a showable ad by the time the mediation
        // layer learns of success.
        wrapper.ad = rewardedAd;
        wrapper.callback = wrapper.loadCallback.onSuccess(wrapper);
    }
}
