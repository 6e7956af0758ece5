/*
 * Builds the small image requirement set: a title asset and the shared NativeAdRequirements
 * assets, with no main image or video asset, keyed by id, along with the shared event trackers.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

/**
 * Builds the requirements for small image native ads.
 */
internal object SmallImageRequirements :
    Function0<NativeAdOrtbRequestRequirements.Requirements> {

    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        val eventTrackers = NativeAdRequirements.eventTrackers.value
        // NativeAdFormatLookup maps this built value to NATIVE_SMALL_IMAGE; adding an Image asset
        // here could make it equal the medium image set.
        return NativeAdOrtbRequestRequirements.Requirements(
            listOf(
                NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
                NativeAdRequirements.createDownloadsDataAsset(),
                NativeAdRequirements.createCtaDataAsset(),
                NativeAdRequirements.createIconImageAsset(),
                NativeAdRequirements.createPriceDataAsset(),
                NativeAdRequirements.createSalePriceDataAsset()
            ).associateBy { it.id },
            eventTrackers
        )
    }
}
