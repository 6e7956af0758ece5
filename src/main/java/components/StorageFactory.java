/*
 * Firebase component factory that gathers every StorageModule.Storage registered in the container
 * into a set and builds one StorageModule from that set.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import di.Qualified;

import storage.StorageModule;

import java.util.Set;

public final class StorageFactory implements ComponentFactory {

    public static final StorageFactory INSTANCE = new StorageFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        final Set set = container.setOf(Qualified.of(StorageModule.Storage.class));

        return new StorageModule(set);
    }
}
