/*
 * Loads a rewarded interstitial by trying a list of ad unit IDs in order, moving to the next ID
 * after each load failure, and reports only the overall outcome to the request's callback. The
 * current index lives on the shared request, so each chained callback advances the same counter.
 */
package ads.max;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedInterstitialProvider.LoadRequest loader;

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        RewardedInterstitialProvider.LOG.error("==> [LoadRewardedInterstitialAdCallback], onRewardedInterstitialAdFailedToLoad, errCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
        RewardedInterstitialProvider.LoadRequest request = this.loader;
        // Example with three IDs: failures at indexes 0 and 1 go on to load indexes 1 and 2. A
        // failure at index 2 makes the next index 3, which equals the length, so loading stops.
        int nextIndex = request.retryCount + 1;
        request.retryCount = nextIndex;
        if (nextIndex < request.adUnitIds.length) {
            RewardedInterstitialProvider.LOG.debug("Load next line item, index: " + request.retryCount);
            RewardedInterstitialAd.load(request.context, request.adUnitIds[request.retryCount], request.adRequest, new RewardedInterstitialLoadCallback(request));
        } else {
            RewardedInterstitialProvider.LOG.warn("All line items tried and failed");
            // Resetting the index lets the next load of the same request start again from the
            // first ID. Only the last error is reported.
            request.retryCount = 0;
            request.callback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
        RewardedInterstitialProvider.LOG.debug("==> [LoadRewardedInterstitialAdCallback], onRewardedInterstitialAdLoaded");
        RewardedInterstitialProvider.LoadRequest request = this.loader;
        // A success also resets the index, so a later load begins with the first ID again.
        request.retryCount = 0;
        request.callback.onAdLoaded(rewardedInterstitialAd);
    }

    public RewardedInterstitialLoadCallback(RewardedInterstitialProvider.LoadRequest request) {
        super();
        this.loader = request;
    }
}
