/*
 * Firebase component factory that creates a Processor with no dependencies; CacheFactory obtains
 * it only through a Provider.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import registry.Processor;

public final class ProcessorFactory implements ComponentFactory {

    public static final ProcessorFactory INSTANCE = new ProcessorFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        return new Processor();
    }
}
