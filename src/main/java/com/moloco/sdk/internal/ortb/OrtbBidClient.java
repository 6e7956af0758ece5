/*
 * Declares a suspend-style bid call: a request string goes in, and the Continuation resumes with a
 * Result2 holding either a BidResponse or an error String.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.Result2;
import com.moloco.sdk.internal.ortb.model.BidResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrtbBidClient {
    @Nullable
    public Object requestBid(@NotNull String request,
            @NotNull Continuation<? super Result2<BidResponse, String>> continuation);
}
