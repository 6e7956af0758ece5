/*
 * Holds state shared across threads: pending is a concurrent set, and values stays null until it
 * is made, volatile so readers see it once assigned.
 */
package components;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.Provider;

/**
 * A set of values that its providers make on first use: until values is made, requests wait in
 * pending.
 */
public final class LazyValueSet {

    public final Set<Provider> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public volatile Set<Object> values;
}
