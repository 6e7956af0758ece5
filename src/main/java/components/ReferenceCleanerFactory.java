/*
 * Firebase component factory that builds a ReferenceStore and starts the background cleanup tied
 * to its queue and reference set. The returned store shares that queue and set with the cleanup
 * task, so the store is the handle other components receive.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.android.billingclient.api.d0_2;

import registry.CleanerReference;
import registry.ReferenceStore;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleanerFactory implements ComponentFactory {

    public static final ReferenceCleanerFactory INSTANCE = new ReferenceCleanerFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        final ReferenceStore referenceStore = new ReferenceStore();
        final ReferenceQueue queue = referenceStore.queue;
        final Set references = referenceStore.references;

        // Putting the CleanerReference into the store's own set keeps it strongly reachable for as
        // long as the set is.
        references.add(new CleanerReference(referenceStore, queue, references));

        // Work on the queue and references runs on a background daemon thread
        final d0_2 cleaner = new d0_2(1, queue, references);
        final Thread thread = new Thread(cleaner, "");
        // As a daemon thread it does not keep the JVM alive on its own.
        thread.setDaemon(true);
        thread.start();

        return referenceStore;
    }
}
