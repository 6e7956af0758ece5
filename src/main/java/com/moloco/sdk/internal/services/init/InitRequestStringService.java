/*
 * Same init request shape as InitRequestService, except that the failure side of the Result2
 * handed to the Continuation is a String, not an SdkError.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.Init$SDKInitResponse;
import com.moloco.sdk.internal.Result2;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitRequestStringService {

    @Nullable
    Object requestInitWithError(@NotNull String appKey, @Nullable MediationInfo mediationInfo,
            @NotNull Continuation<? super Result2<Init$SDKInitResponse, String>> callback);
}
