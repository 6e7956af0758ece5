/*
 * Firebase component factory that creates a StorageModule.Storage wired to a Provider of
 * CommonComponent; the component is resolved only when the storage asks the provider for it.
 */
package components;

import common.CommonComponent;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import storage.StorageModule;

public final class ClientFactory implements ComponentFactory {

    public static final ClientFactory INSTANCE = new ClientFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        return new StorageModule.Storage(container.getProvider(CommonComponent.class));
    }
}
