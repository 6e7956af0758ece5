/*
 * A function that asks the owner to recreate its native ad from a given bid, returning the owner's
 * AdLoad.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad

internal class RecreateNativeAdRef(
    private val owner: NativeAdImpl
) : Function1<Bid, AdLoad> {
    override fun invoke(bidArg: Bid): AdLoad {
        return owner.recreateXenossNativeAd(bidArg = bidArg)
    }
}
