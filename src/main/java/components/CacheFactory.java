/*
 * Firebase component factory that builds a CacheStore around a Provider of Processor, so the
 * Processor is resolved only when the store asks the provider for it.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import registry.CacheStore;
import registry.Processor;

public final class CacheFactory implements ComponentFactory {

    /**
     * A single stateless instance serves every registration that uses this factory.
     */
    public static final CacheFactory INSTANCE = new CacheFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        return new CacheStore(container.getProvider(Processor.class));
    }
}
