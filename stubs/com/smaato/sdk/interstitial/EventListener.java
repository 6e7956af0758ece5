// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.EventListener (not served): told of an interstitial's events.
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdTTLExpired(InterstitialAd interstitialAd);

    void onAdClicked(InterstitialAd interstitialAd);
}
