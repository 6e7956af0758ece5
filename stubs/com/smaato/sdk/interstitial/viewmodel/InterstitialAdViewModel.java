// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.viewmodel.InterstitialAdViewModel (not served): no
// interstitial is ever loaded, so there is none to show on the activity.
package com.smaato.sdk.interstitial.viewmodel;

import android.app.Activity;

public final class InterstitialAdViewModel {

    /** The show step of a loaded interstitial. */
    public static final class a {
        public static void a(a step, Activity activity) {
        }
    }
}
