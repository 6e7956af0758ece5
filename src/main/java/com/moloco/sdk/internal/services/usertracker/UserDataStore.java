/*
 * Declares where UserData is kept: it can be written whole or under a string key, and read back
 * through a UserDataCleaner.ClearContinuation callback.
 */
package com.moloco.sdk.internal.services.usertracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserDataStore {

    @Nullable
    Object storeValue(@NotNull String key, @NotNull UserData value);

    @Nullable
    Object saveUserData(@NotNull UserData userData);

    @Nullable
    Object restoreUserData(@NotNull UserDataCleaner.ClearContinuation callback);
}
