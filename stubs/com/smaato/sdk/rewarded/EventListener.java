// Stand-in for the Smaato SDK's com.smaato.sdk.rewarded.EventListener (not served): told of a rewarded ad's events.
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd);

    default void onAdStarted(RewardedInterstitialAd rewardedInterstitialAd) {
    }

    default void onAdTTLExpired(RewardedInterstitialAd rewardedInterstitialAd) {
    }
}
