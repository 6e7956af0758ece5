/*
 * Runs once a start's time is up. run removes the token's entry from starter.pendingStarts, and
 * only when an entry was still there does it log and call onAttempt on it. If the token is no
 * longer in the map, run does nothing. Because remove takes the entry out, a second run for the
 * same token finds nothing and cannot retry twice.
 */
package app.util;

import android.content.Intent;

/**
 * Runs when a foreground start has had its time: if the service has not confirmed the start
 * (its token is still pending), the start is retried by binding to the service.
 */
public final class StartTimeoutTask implements Runnable {
    public final ForegroundServiceStarter starter;
    public final String startToken;
    public final Intent intent;
    public final ForegroundServiceStarter.StartCallback callback;

    public StartTimeoutTask(ForegroundServiceStarter starter, String startToken, Intent intent, ForegroundServiceStarter.StartCallback callback) {
        this.starter = starter;
        this.startToken = startToken;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public void run() {
        PendingStart pending = starter.pendingStarts.remove(startToken);
        if (pending != null) {
            ForegroundServiceStarter.LOG.debug("==> start not confirmed in time, token: " + startToken);
            pending.onAttempt();
        }
    }
}
