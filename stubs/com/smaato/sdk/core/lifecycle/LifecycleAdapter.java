// Stand-in for the Smaato SDK's com.smaato.sdk.core.lifecycle.LifecycleAdapter (not served): a lifecycle over the app's; it keeps its observers.
package com.smaato.sdk.core.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleAdapter implements Lifecycle {
    public final List<Observer> observers = new ArrayList<>();

    /** Stops telling the observer. */
    public static void c(LifecycleAdapter lifecycle, Observer observer) {
        lifecycle.observers.remove(observer);
    }
}
