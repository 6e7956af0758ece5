/*
 * Forwards a rewarded interstitial ad to one of two EventListener callbacks, chosen by the kind
 * fixed at construction. Kind 0 reports that the ad's time-to-live expired, and any other value
 * reports that the ad started. The accepted object is cast to RewardedInterstitialAd, so other
 * types throw ClassCastException.
 */
package rewarded.callback;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

public final class RewardedAdDispatcher implements Consumer {
    public final int kind;
    public final EventListener listener;

    public RewardedAdDispatcher(EventListener listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        int i = this.kind;
        EventListener listener = this.listener;
        RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) o;
        switch (i) {
            case 0:
                listener.onAdTTLExpired(rewardedInterstitialAd);
                return;
            default:
                listener.onAdStarted(rewardedInterstitialAd);
                return;
        }
    }
}
