/*
 * Builds the medium video requirement set: the same assets as the medium image set, except that a
 * Video asset replaces the Image asset, keyed by id, with the shared event trackers.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

/**
 * Builds the requirements for medium video native ads.
 */
internal object MediumVideoRequirements :
    Function0<NativeAdOrtbRequestRequirements.Requirements> {

    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        // The lazy list is built once and shared with the other requirement builders.
        val eventTrackers = NativeAdRequirements.eventTrackers.value
        // NativeAdFormatLookup maps this built value to NATIVE_MEDIUM_VIDEO, so it must differ
        // from the image sets. Duplicate asset ids keep only the last asset.
        return NativeAdOrtbRequestRequirements.Requirements(
            listOf(
                NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
                NativeAdRequirements.createDownloadsDataAsset(),
                NativeAdRequirements.createCtaDataAsset(),
                NativeAdRequirements.createIconImageAsset(),
                NativeAdOrtbRequestRequirements.Requirements.Asset.Video(3, true),
                NativeAdRequirements.createPriceDataAsset(),
                NativeAdRequirements.createSalePriceDataAsset()
            ).associateBy { it.id },
            eventTrackers
        )
    }
}
