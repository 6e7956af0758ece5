/*
 * Declares the init request as a suspend-style call. It takes the app key and optional mediation
 * info, and resumes the Continuation with either an Init$SDKInitResponse or an SdkError.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.Init$SDKInitResponse;
import com.moloco.sdk.internal.Result2;
import com.moloco.sdk.internal.SdkError;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitRequestService {

    @Nullable
    Object requestInit(@NotNull String appKey, @Nullable MediationInfo mediationInfo,
            @NotNull Continuation<? super Result2<Init$SDKInitResponse, SdkError>> callback);
}
