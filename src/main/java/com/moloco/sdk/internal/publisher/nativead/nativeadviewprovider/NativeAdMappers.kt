/*
 * Turns raw native ad assets, looked up by fixed keys in the data, images and titles collections,
 * into NativeAdData parts for the templates. Each mapper returns null when its lookup gives null,
 * and the view providers decide which of these parts are required.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAsset

// An asset is clickable on its own only when it carries a link.
internal fun NativeAsset.toAssetClickAction(onAssetIdClick: (Int?) -> Unit) =
    if (link != null) {
        ({ onAssetIdClick(id) })
    } else {
        // With no link, the mapped part gets a null onClick instead of its own click handler.
        null
    }

/**
 * The call-to-action always gets a click handler that reports its id, even without a link, because
 * it skips toAssetClickAction.
 */
internal fun NativeAdAssets.toTitleAsset(onAssetIdClick: (Int?) -> Unit) =
    data[8]?.let {
        NativeAdData.CallToAction(
            title = it.value,
            onClick = { onAssetIdClick(it.id) },
        )
    }

internal fun NativeAdAssets.toIconAsset(onAssetIdClick: (Int?) -> Unit) =
    images[0]?.let {
        NativeAdData.AdIcon(
            src = it.url,
            onClick = it.toAssetClickAction(onAssetIdClick),
        )
    }

internal fun NativeAdAssets.toRatingAsset(onAssetIdClick: (Int?) -> Unit) =
    data[7]?.let {
        // A value that does not parse as a float becomes 0f instead of failing: "4.5" gives 4.5f,
        // while "4.5 stars" gives 0f.
        NativeAdData.Rating(
            stars = it.value.toFloatOrNull() ?: 0f,
            onClick = it.toAssetClickAction(onAssetIdClick),
        )
    }

internal fun NativeAdAssets.toHeadlineAsset(onAssetIdClick: (Int?) -> Unit) =
    data[5]?.let {
        NativeAdData.AdText(
            text = it.value,
            onClick = it.toAssetClickAction(onAssetIdClick),
        )
    }

/**
 * Reads the text of a titles entry rather than a data entry's value, yet returns the same AdText
 * type as the headline.
 */
internal fun NativeAdAssets.toBodyAsset(onAssetIdClick: (Int?) -> Unit) =
    titles[4]?.let {
        NativeAdData.AdText(
            text = it.text,
            onClick = it.toAssetClickAction(onAssetIdClick),
        )
    }
