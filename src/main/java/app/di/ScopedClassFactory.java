/*
 * Wraps another ClassFactory so that its product is built once and reused, using double-checked
 * locking on the volatile instance field. Before the first get(), factory must be set and instance
 * must hold UNINITIALIZED.
 */
package app.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class ScopedClassFactory<T> implements ClassFactory<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile ClassFactory<T> factory;

    public volatile Object instance;

    @NonNull
    @Override
    public final T get(DiConstructor diConstructor) {
        Object result = instance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get(diConstructor);
                    Object currentInstance = instance;

                    // The inner build may re-enter get() on this object, because the monitor is
                    // reentrant. If that stored a different result, keeping either one would break
                    // the single-instance rule, so the call fails instead.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + currentInstance + " & " + result + ". This is likely due "
                                + "to a circular dependency.");
                    }

                    instance = result;
                    // Later calls never reach the factory, since instance is no longer
                    // UNINITIALIZED, so dropping the reference lets it be collected.
                    factory = null;
                }
            }
        }

        //noinspection unchecked
        return (T) result;
    }
}
