// Stand-in for the Smaato SDK's com.smaato.sdk.core.lifecycle.ActivityLifecycle (not served): an activity's lifecycle; it keeps its observers.
package com.smaato.sdk.core.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityLifecycle implements Lifecycle {
    public final List<Observer> observers = new ArrayList<>();

    /** Stops telling the observer. */
    public static void e(ActivityLifecycle lifecycle, Observer observer) {
        lifecycle.observers.remove(observer);
    }
}
