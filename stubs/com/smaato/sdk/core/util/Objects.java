/* Stand-in for the Smaato SDK (com.smaato.sdk), which the Maven registry does not serve: only the members
 * that the program's files and the SDK classes merged into them call. */
package com.smaato.sdk.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {
    private Objects() {
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T object, @Nullable String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /** Hands the object to the consumer only when it is not null. */
    public static <T> void onNotNull(@Nullable T object, @NonNull Consumer<T> consumer) {
        if (object != null) {
            consumer.accept(object);
        }
    }

    public static boolean equals(@Nullable Object a, @Nullable Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(@Nullable Object... values) {
        return java.util.Arrays.hashCode(values);
    }
}
