// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel (not served): the interstitial's view model.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.core.mvvm.model.AdResponse;

public abstract class InterstitialAdBaseViewModel {

    public abstract void onAdLoadingSucceeded(AdResponse adResponse);
}
