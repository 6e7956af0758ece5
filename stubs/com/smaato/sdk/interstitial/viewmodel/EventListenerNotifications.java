// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications (not served): no interstitial is ever loaded (no fill).
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import java.util.ArrayList;
import java.util.List;

public final class EventListenerNotifications {

    public static void l(EventListenerNotifications notifications, InterstitialRequestError error) {
    }

    public final List<Listener> listeners = new ArrayList<>();

    /** Tells every listener. */
    public static void h(EventListenerNotifications notifications, Consumer<Listener> action) {
        for (Listener listener : notifications.listeners) {
            action.accept(listener);
        }
    }

    /** A listener of an interstitial's events. */
    public interface Listener {
    }
}
