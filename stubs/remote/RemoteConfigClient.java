// Stands in for FirebaseRemoteConfig (firebase-config is not served): no backend, so nothing is ever fetched;
// reads fall back to the defaults, and a fetch completes without activating anything.
package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configcache.ConfigCache;
import configcache.ConfigValueReader;

public final class RemoteConfigClient {
    public final ConfigValueReader valueReader = new ConfigValueReader(new ConfigCache(), new ConfigCache());

    /**
     * Gives false at once; FirebaseRemoteConfig fetches from the backend first.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
