/*
 * Holds one process-wide, lazily created registry that maps ids to presenters and back, using two
 * HashMaps that callers must update together.
 */
package app.presenter;

import app.presenter2.ActivityPresenter;

import java.util.HashMap;

public final class BindingRegistry {

    public final HashMap<String, ActivityPresenter> bindingsById = new HashMap<>();

    public final HashMap<ActivityPresenter, String> idsByBinding = new HashMap<>();

    /**
     * volatile lets double-checked locking publish a fully constructed instance to other threads.
     */
    public volatile static BindingRegistry instance;

    public static BindingRegistry getInstance() {
        if (instance == null) {
            synchronized (BindingRegistry.class) {
                // The check is repeated under the lock so that threads racing past the first check
                // create only one instance.
                if (instance == null) {
                    instance = new BindingRegistry();
                }
            }
        }

        return instance;
    }
}
