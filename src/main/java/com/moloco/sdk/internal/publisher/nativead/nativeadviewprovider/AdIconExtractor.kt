/*
 * Looks up the image stored under key 1 in the native ad assets and wraps its URL with a click
 * action.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets

/**
 * Extracts and converts the ad icon from the asset data.
 */
fun extractAdIcon(
    assets: NativeAdAssets,
    onAssetIdClick: (Int) -> Unit,
): NativeAdData.AdImage? {
    // When no image sits under key 1, let is skipped and the function returns null.
    return assets.images[1]?.let { image ->
        val onAssetClickAction = imageClickAction(onAssetIdClick, image)
        NativeAdData.AdImage(image.url, onAssetClickAction)
    }
}
