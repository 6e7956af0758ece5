/*
 * Holds a cache from ClassKey to PathChain and an atomic reference to a ClassKey. DEFAULT_ENTRY is
 * a shared Object-to-Object chain with a single step that uses a DefaultConverter.
 */
package registry;

import androidx.collection.ArrayMap;
import keys.ClassKey;
import paths.PathChain;
import paths.PathStep;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import convert.DefaultConverter;

public final class EntryCache {
    public static final PathChain<?, ?, ?> DEFAULT_ENTRY =
            new PathChain(Object.class, Object.class, Object.class, Collections.singletonList(
                    new PathStep(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new DefaultConverter(),
                            null)), null);
    /**
     * lastKey is atomic, but this map is a plain ArrayMap with no locking of its own.
     */
    public final ArrayMap<ClassKey, PathChain<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<ClassKey> lastKey = new AtomicReference<>();
}
