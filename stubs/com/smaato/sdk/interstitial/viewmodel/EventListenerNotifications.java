// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications (not served): no interstitial is ever loaded (no fill).
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.InterstitialRequestError;

public final class EventListenerNotifications {

    public static void l(EventListenerNotifications notifications, InterstitialRequestError error) {
    }
}
