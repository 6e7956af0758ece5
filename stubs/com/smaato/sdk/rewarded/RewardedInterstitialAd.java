// Stand-in for the Smaato SDK's com.smaato.sdk.rewarded.RewardedInterstitialAd (not served): a rewarded ad; the stand-in never fills one.
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {
}
