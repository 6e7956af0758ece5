/*
 * Declares a suspend-style lookup that resumes the given Continuation with a user id String.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserIdProvider {

    @Nullable
    Object getUserId(@NotNull Continuation<? super String> callback);
}
