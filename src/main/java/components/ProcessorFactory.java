package components;

import di.ComponentContainer;
import di.ComponentFactory;

import registry.Processor;

public final class ProcessorFactory implements ComponentFactory {

    public static final ProcessorFactory INSTANCE = new ProcessorFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        return new Processor();
    }
}
