// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader
// (the SDK is not served): a load finds no ad (no fill), so nothing is shown.
package com.smaato.sdk.interstitial.model.csm;

public final class InterstitialCsmAdLoader {

    public void loadAd() {
    }
}
