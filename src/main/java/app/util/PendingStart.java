/*
 * Holds one accepted start's intent and callback, stored by token in ForegroundServiceStarter, and
 * turns the start into a bind. On failure it reports false. On attempt it binds with a
 * ForegroundServiceConnection whose result is forwarded to the callback.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

public final class PendingStart implements ForegroundServiceStarter.ForegroundServiceConnection.StartListener {

    public final Intent intent;
    public final ForegroundServiceStarter.StartCallback callback;
    public final boolean foreground;
    public final ForegroundServiceStarter starter;

    public PendingStart(Intent intent, ForegroundServiceStarter.StartCallback callback, ForegroundServiceStarter starter, boolean foreground) {
        this.starter = starter;
        this.intent = intent;
        this.foreground = foreground;
        this.callback = callback;
    }

    @Override
    public void onFailed() {
        callback.onResult(false);
    }

    @Override
    public void onAttempt() {
        // The token extra is dropped so the bind intent no longer carries it.
        intent.removeExtra("fgs:start_token");
        ForegroundServiceStarter.LOG.debug("==> doStartForegroundService, enter bind service action");
        try {
            if (!starter.context.bindService(intent, new ForegroundServiceStarter.ForegroundServiceConnection(starter.context,
                    intent, this.foreground, new ForegroundServiceStarter.ForegroundServiceConnection.StartListener() {
                @Override
                public void onFailed() {
                    callback.onResult(false);
                }

                @Override
                public void onAttempt() {
                    callback.onResult(true);
                }
            }), Context.BIND_AUTO_CREATE)) {
                // bindService returning false means no connection will arrive, so failure is
                // reported at once.
                callback.onResult(false);
            }
        } catch (Exception e) {
            ForegroundServiceStarter.LOG.error(null, e);
            callback.onResult(false);
        }

    }
}
