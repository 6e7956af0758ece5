/*
 * A function that returns the owner's current adData whenever it is invoked.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.publisher.BidNurl

internal class OwnerExtraGetter(
    private val owner: NativeAdImpl
) : Function0<BidNurl?> {
    override fun invoke(): BidNurl? = owner.adData
}
