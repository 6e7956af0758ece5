// Stands in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served): only the
// fetched/active config caches, its executor and the activate step the program's code uses.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfig {
    public final Cache fetchedCache = new Cache();
    public final Cache activeCache = new Cache();
    public final Executor executor = Executors.newSingleThreadExecutor();

    /** A config container held in memory. */
    public static final class Cache {
        private b_2 container;

        public synchronized Task<b_2> get() {
            return Tasks.forResult(container);
        }

        public synchronized void put(b_2 container) {
            this.container = container;
        }
    }

    /**
     * Activates the fetched configs: they become the active ones when they were read and differ
     * from the active ones. The result tells whether anything was activated.
     */
    public static final class Activate implements Continuation<List<Task<?>>, Task<Boolean>> {
        private final RemoteConfig config;
        private final Task<b_2> fetchedTask;
        private final Task<b_2> activeTask;

        public Activate(RemoteConfig config, Task<b_2> fetchedTask, Task<b_2> activeTask) {
            this.config = config;
            this.fetchedTask = fetchedTask;
            this.activeTask = activeTask;
        }

        @Override
        public Task<Boolean> then(Task<List<Task<?>>> unused) {
            if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
                return Tasks.forResult(false);
            }
            b_2 fetched = fetchedTask.getResult();
            b_2 active = activeTask.isSuccessful() ? activeTask.getResult() : null;
            if (active != null && String.valueOf(active.b).equals(String.valueOf(fetched.b))) {
                return Tasks.forResult(false);
            }
            config.activeCache.put(fetched);
            return Tasks.forResult(true);
        }
    }
}
