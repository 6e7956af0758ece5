// Stands in for Firebase Remote Config's ConfigCacheClient (firebase-config is not served).
package configcache;

import com.google.firebase.remoteconfig.internal.b_2;

public final class ConfigCache {
    private b_2 container;

    /** The cached values, or null while nothing has been stored (always so here: nothing is fetched). */
    public synchronized b_2 getContainer() {
        return container;
    }

    public synchronized void put(b_2 container) {
        // Memory only; ConfigCacheClient also writes to disk.
        this.container = container;
    }
}
