// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.injections.InterstitialModuleInterface (not served): registers the interstitial module.
package com.smaato.sdk.interstitial.injections;

import com.smaato.sdk.core.di.DiRegistry;

public final class InterstitialModuleInterface {

    /** Registers nothing: the stand-in SDK has no interstitial module. */
    public static void a(InterstitialModuleInterface module, DiRegistry registry) {
    }
}
