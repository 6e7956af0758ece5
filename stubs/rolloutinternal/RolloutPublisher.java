// Stand-in for Firebase Remote Config's RolloutsStateSubscriptionsHandler (firebase-config is not served): turns each
// fetched config into a RolloutsState and hands it to the subscribers on its executor.
package rolloutinternal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

import ze.e_2;

public final class RolloutPublisher {
    public final StateFactory stateFactory;
    public final Executor executor;

    public RolloutPublisher(StateFactory stateFactory, Executor executor) {
        this.stateFactory = stateFactory;
        this.executor = executor;
    }

    /** Reads the rollout ids out of a fetched config's "rollouts" array. */
    public static final class StateFactory {
        /**
         * Keeps only rollout ids; the library's factory also reads variant, parameter and template
         * version.
         */
        public e_2 create(b_2 config) throws FirebaseRemoteConfigException {
            Set<Object> assignments = new HashSet<>();
            org.json.JSONArray rollouts = config.b.optJSONArray("rollouts");
            if (rollouts != null) {
                for (int i = 0; i < rollouts.length(); i++) {
                    org.json.JSONObject rollout = rollouts.optJSONObject(i);
                    if (rollout == null) {
                        throw new FirebaseRemoteConfigException("Malformed rollout at " + i);
                    }
                    assignments.add(rollout.optString("rolloutId"));
                }
            }
            return new e_2(assignments);
        }
    }
}
