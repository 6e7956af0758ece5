/*
 * A function that returns the owner's current ortbResponse on each call, so a later value is
 * picked up.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.ortb.model.BidExtInfo

internal class OwnerBidGetter(
    private val owner: NativeAdImpl
) : Function0<BidExtInfo?> {
    override fun invoke(): BidExtInfo? = owner.ortbResponse
}
