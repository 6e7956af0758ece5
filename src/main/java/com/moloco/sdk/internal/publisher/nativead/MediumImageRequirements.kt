/*
 * Builds the medium image requirement set: a title asset, the shared NativeAdRequirements assets,
 * and one Image asset, keyed by asset id, along with the shared event trackers.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

/**
 * Builds the requirements for medium image native ads.
 */
internal object MediumImageRequirements :
    Function0<NativeAdOrtbRequestRequirements.Requirements> {

    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        // The first read runs EventTrackersProvider; later reads by any builder return the same
        // cached list.
        val eventTrackers = NativeAdRequirements.eventTrackers.value
        // NativeAdFormatLookup maps this built value to NATIVE_MEDIUM_IMAGE by map lookup, so it
        // must stay distinct from the other sets. With associateBy, assets that share an id
        // collapse to the last one.
        return NativeAdOrtbRequestRequirements.Requirements(
            listOf(
                NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
                NativeAdRequirements.createDownloadsDataAsset(),
                NativeAdRequirements.createCtaDataAsset(),
                NativeAdRequirements.createIconImageAsset(),
                NativeAdOrtbRequestRequirements.Requirements.Asset.Image(1, true, 3),
                NativeAdRequirements.createPriceDataAsset(),
                NativeAdRequirements.createSalePriceDataAsset()
            ).associateBy { it.id },
            eventTrackers
        )
    }
}
