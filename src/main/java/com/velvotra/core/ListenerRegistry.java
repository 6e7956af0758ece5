package com.velvotra.core;

import java.util.ArrayList;

/**
 * Holds the registered {@link AdsManager.AdEventListener} callbacks.
 */
public final class ListenerRegistry {

    public final ArrayList<AdsManager.AdEventListener> listeners = new ArrayList<>();

    /**
     * Action run for each registered listener.
     */
    public interface ListenerAction {
        void accept(AdsManager.AdEventListener listener);
    }

    /**
     * Listeners run in registration order on the calling thread. Adding or removing a listener
     * from inside a callback throws ConcurrentModificationException.
     */
    public final void forEach(ListenerAction action) {
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener listener : listeners) {
                action.accept(listener);
            }
        }
    }
}
