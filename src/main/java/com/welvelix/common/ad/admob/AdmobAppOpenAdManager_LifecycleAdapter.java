/*
 * Forwards lifecycle events to AdmobAppOpenAdManager. callMethods ignores the any-event pass and
 * does nothing for events other than ON_START; for ON_START it calls onLifecycleEventStart. When a
 * MethodCallsLogger is passed, it must approve the call first, so a repeated dispatch can be
 * skipped.
 */
package com.welvelix.common.ad.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated code.
 */
@SuppressWarnings({"Incompatible", "deprecation"})
public class AdmobAppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {
    // The observer that receives the forwarded ON_START calls.
    public final AdmobAppOpenAdManager mReceiver;

    public AdmobAppOpenAdManager_LifecycleAdapter(AdmobAppOpenAdManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onLifecycleEventStart", 1)) {
                this.mReceiver.onLifecycleEventStart();
            }
            return;
        }
    }
}
