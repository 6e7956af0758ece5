/*
 * Supplies a one-element event tracker list, which NativeAdRequirements caches lazily and all
 * three requirement builders read.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

internal object EventTrackersProvider :
    Function0<List<NativeAdOrtbRequestRequirements.Requirements.EventTracker>> {

    override fun invoke(): List<NativeAdOrtbRequestRequirements.Requirements.EventTracker> =
        listOf(
            NativeAdOrtbRequestRequirements.Requirements.EventTracker(1, listOf(1))
        )
}
