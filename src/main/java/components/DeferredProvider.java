/*
 * Every get() forwards to whatever provider delegate holds at that moment, so before a delegate is
 * set callers get EMPTY's null; pendingHandler starts as a no-op.
 */
package components;

import inject.Provider;

/**
 * A provider whose real delegate arrives later. Until then it answers from EMPTY; the handler
 * waiting for the value is called once the delegate is set.
 */
public final class DeferredProvider implements Provider {

    public static final Provider EMPTY = () -> null;

    public DeferredHandler pendingHandler = provider -> {
    };

    /**
     * Volatile, so a delegate set on one thread is seen by get() on any other.
     */
    public volatile Provider delegate = EMPTY;

    @Override
    public final Object get() {
        return delegate.get();
    }

    public interface DeferredHandler {

        void handle(Provider provider);
    }
}
