// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.InterstitialRequestError (not served): the error of a failed load.
package com.smaato.sdk.interstitial;

public final class InterstitialRequestError {
}
