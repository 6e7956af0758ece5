package components;

import di.ComponentContainer;
import di.ComponentFactory;

import registry.CacheStore;
import registry.Processor;

public final class CacheFactory implements ComponentFactory {

    public static final CacheFactory INSTANCE = new CacheFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        return new CacheStore(container.getProvider(Processor.class));
    }
}
