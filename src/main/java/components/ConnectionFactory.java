/*
 * Firebase component factory that returns a new Connection on each call, built with no constructor
 * arguments.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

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
