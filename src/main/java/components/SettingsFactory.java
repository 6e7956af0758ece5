/*
 * Firebase component factory that returns a new ClientImpl each time it is called, created without
 * arguments.
 */
package components;

import client.ClientImpl;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import registry.ComponentHolder;

public final class SettingsFactory implements ComponentFactory {

    public static final SettingsFactory INSTANCE = new SettingsFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        final ComponentHolder componentHolder = container.get(ComponentHolder.class);

        return new ClientImpl();
    }
}
