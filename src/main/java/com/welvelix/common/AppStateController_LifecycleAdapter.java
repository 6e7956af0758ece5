/*
 * Forwards lifecycle events from a LifecycleOwner to an AppStateController: ON_START calls onStart
 * and ON_STOP calls onStop, and every other event is ignored.
 */
package com.welvelix.common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppStateController_LifecycleAdapter implements GeneratedAdapter {
    public final AppStateController mReceiver;

    public AppStateController_LifecycleAdapter(AppStateController receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The controller has no catch-all handler, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, the handler runs only when approveCall allows it; without a
            // logger it runs unconditionally.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
        }
    }
}
