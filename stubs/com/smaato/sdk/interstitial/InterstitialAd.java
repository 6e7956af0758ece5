// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.InterstitialAd (not served): an interstitial; the stand-in never fills one.
package com.smaato.sdk.interstitial;

public abstract class InterstitialAd {
}
