package components;

import di.ComponentContainer;
import di.ComponentFactory;

import registry.Connection;
import registry.ReferenceStore;

public final class ConnectionFactory implements ComponentFactory {

    public static final ConnectionFactory INSTANCE = new ConnectionFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        final ReferenceStore referenceStore = container.get(ReferenceStore.class);

        return new Connection();
    }
}
