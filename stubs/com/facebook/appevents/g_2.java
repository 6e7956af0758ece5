// Stand-in for the Facebook SDK (app events)'s com.facebook.appevents.g_2 (not served): the event queue; with no Facebook server a flush only empties it.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class g_2 {

    /** Queued events past this count are flushed at once. */
    public static final int b = 100;

    public static volatile EventCollection c = new EventCollection();

    public static final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor();

    public static ScheduledFuture<?> e;

    public static final Runnable f = () -> {
        e = null;
        d(FlushReason.TIMER);
    };

    /**
     * Unlike the SDK's flush, which sends queued events to Facebook, this one ignores the reason
     * and discards the queued events.
     */
    public static void d(FlushReason reason) {
        c = new EventCollection();
    }

    public static final class EventCollection {
        public final HashMap<AccessTokenAppIdPair, EventStore> stores = new HashMap<>();

        public synchronized EventStore c(AccessTokenAppIdPair pair) {
            EventStore store = stores.get(pair);
            if (store == null) {
                store = new EventStore();
                stores.put(pair, store);
            }
            return store;
        }

        public synchronized int b() {
            int count = 0;
            for (EventStore store : stores.values()) {
                count += store.events.size();
            }
            return count;
        }
    }

    public static final class EventStore {
        public final ArrayList<AppEvent> events = new ArrayList<>();

        public synchronized void a(AppEvent event) {
            events.add(event);
        }
    }
}
