/*
 * A shared base for event trackers. init stores the Application and runs the subclass's
 * performInit, and if the initialized flag is still false it hands an fx_2 to initAndRun.
 * trackEvent sends through the subclass's sendEvent once initialized is true; before that, it
 * queues events in memory while holding this object's lock.
 */
package com.welvelix.common.track.handler;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.fx_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log2.Logger;

public abstract class BaseTrackHandler implements TrackHandler {

    public static final Logger logger = new Logger("BaseTrackHandler");

    /**
     * This flag is read without locking on trackEvent's fast path, and the lock is taken only
     * while the flag is false.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public Application application;
    /**
     * Holds at most 100 queued events and is guarded by synchronizing on this handler.
     */
    public final ArrayList<PendingEvent> pendingEvents = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void init(Application application) {
        this.application = application;

        performInit();
        logger.debug("No delay init, performInit right now");
        if (!initialized.get())
            initAndRun(new fx_2(this, 12));
    }

    @Override
    public final void initNow() {
        performInit();
    }

    public abstract void performInit();

    public abstract void initAndRun(@Nullable fx_2 runnable);

    @Override
    public final void trackEvent(@NonNull String event, @Nullable Map<String, Object> parameters) {
        if (!initialized.get()) {
            synchronized (this) {
                // The flag is checked again inside the lock, so an event that arrives just as
                // initialization completes falls through to sendEvent instead of being queued.
                if (!initialized.get()) {
                    // Queue until initialized, dropping the oldest event when full
                    if (pendingEvents.size() >= 100) {
                        // For example, with 100 events queued, the next event evicts the first
                        // one; removing index 0 shifts every remaining element down.
                        pendingEvents.remove(0);
                    }
                    pendingEvents.add(new PendingEvent(event, parameters));
                    return;
                }
            }
        }

        sendEvent(event, parameters);
    }

    public abstract void sendEvent(@NonNull String eventId, @NonNull Map<String, Object> parameters);

    public static final class PendingEvent {
        public final String eventName;

        public final Map<String, Object> params;

        public PendingEvent(String event, Map<String, Object> parameters) {
            this.eventName = event;
            this.params = parameters;
        }
    }
}
