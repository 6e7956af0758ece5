/*
 * Holds a pending ClassKey in an atomic reference, along with a map from each ClassKey to a list
 * of classes.
 */
package registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import keys.ClassKey;

public final class PendingRegistration {
    public final AtomicReference<ClassKey> pendingKey = new AtomicReference<>();
    public final ArrayMap<ClassKey, List<Class<?>>> classesByKey =
            new ArrayMap<>();
}
