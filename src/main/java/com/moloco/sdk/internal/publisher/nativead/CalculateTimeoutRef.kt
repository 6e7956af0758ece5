/*
 * Wraps the coordinator's timeout calculation as a plain function from a start time in
 * milliseconds to a Duration.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.publisher.NativeAdCoordinator
import kotlin.time.Duration

internal class CalculateTimeoutRef(
    private val owner: NativeAdCoordinator
) : Function1<Long, Duration> {

    fun calculateTimeout(elapsedStartTimeMillis: Long): Duration {
        return owner.calculateTimeout(elapsedStartTimeMillis)
    }

    /**
     * Treats its argument as the elapsed start time.
     */
    override fun invoke(timeoutDurationArg: Long): Duration {
        return calculateTimeout(elapsedStartTimeMillis = timeoutDurationArg)
    }
}
