// Stand-in for the Smaato SDK's com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner (not served): the process's lifecycle, driven from a handler.
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

public final class ProcessLifecycleOwner {
    public Handler handler;

    /** Keeps the handler that the lifecycle's events are posted on. */
    public static void c(ProcessLifecycleOwner owner, Handler handler) {
        owner.handler = handler;
    }
}
