/* Stand-in for the Smaato SDK (com.smaato.sdk), which the Maven registry does not serve: only the members
 * that the program's files and the SDK classes merged into them call. */
package com.smaato.sdk.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Holds one of two values: the left or the right one. */
public final class Either<Left, Right> {
    @Nullable
    private final Left left;
    @Nullable
    private final Right right;

    private Either(@Nullable Left left, @Nullable Right right) {
        this.left = left;
        this.right = right;
    }

    @NonNull
    public static <Left, Right> Either<Left, Right> left(@NonNull Left left) {
        return new Either<>(Objects.requireNonNull(left), null);
    }

    @NonNull
    public static <Left, Right> Either<Left, Right> right(@NonNull Right right) {
        return new Either<>(null, Objects.requireNonNull(right));
    }

    @Nullable
    public Left left() {
        return left;
    }

    @Nullable
    public Right right() {
        return right;
    }
}
