package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements

/**
 * Native ad request requirements for the small image, medium image and medium video formats,
 * together with the assets and event trackers they share.
 */
internal object NativeAdRequirements {

    /**
     * Each lazy is built once on first read and then shared. NativeAdFormatLookup compares against
     * these exact instances.
     */
    val eventTrackers: Lazy<List<Requirements.EventTracker>> = lazy(EventTrackersProvider)

    val smallImageRequirements: Lazy<Requirements> = lazy(SmallImageRequirements)

    val mediumImageRequirements: Lazy<Requirements> = lazy(MediumImageRequirements)

    val mediumVideoRequirements: Lazy<Requirements> = lazy(MediumVideoRequirements)

    /**
     * These builders are shared by all three formats, so changing one changes each of them.
     */
    fun createCtaDataAsset() = Requirements.Asset.Data(8, true, 12, 100)

    fun createPriceDataAsset() = Requirements.Asset.Data(6, false, 2, 150)

    fun createIconImageAsset() = Requirements.Asset.Image(0, true, 1)

    fun createSalePriceDataAsset() = Requirements.Asset.Data(7, false, 3, 5)

    fun createDownloadsDataAsset() = Requirements.Asset.Data(5, false, 1, 25)
}
