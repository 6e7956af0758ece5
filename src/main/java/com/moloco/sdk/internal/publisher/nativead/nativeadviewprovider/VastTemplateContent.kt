/*
 * Renders a native ad whose main media is a VAST video. The ad model and its video click action go
 * into a VastAdHolder, which NativeMediumTemplate draws beside the title, icon, call to action and
 * the optional description and rating. Description and rating are rebuilt from assets on every
 * recomposition, unlike the prebuilt title, icon and call to action.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumTemplate
import com.moloco.sdk.internal.publisher.nativead.ui.templates.VastNativeTemplate
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdModel

/**
 * Composable content for VAST native template.
 */
@Composable
internal fun VastTemplateContent(
    model: AdModel,
    video: NativeAdAsset.Video,
    onAssetClick: (Int) -> Unit,
    title: NativeAdData.AdText,
    assets: NativeAdAssets,
    icon: NativeAdData.AdImage,
    callToAction: NativeAdData.CallToAction,
    privacyEnabled: Boolean,
    onPrivacyClick: () -> Unit,
    viewVisibilityTracker: ViewVisibilityTracker,
    modifier: Modifier,
) {
    // Positional arguments must follow VastNativeTemplate's constructor order; the
    // viewVisibilityTracker goes to the template itself, not into the template data.
    NativeMediumTemplate(
        modifier,
        VastNativeTemplate(
            VastNativeTemplate.VastAdHolder(
                model,
                videoClickAction(onAssetClick, video),
            ),
            title,
            buildDescription(assets, onAssetClick),
            icon,
            buildRating(assets, onAssetClick),
            callToAction,
            privacyClickOrNull(privacyEnabled, onPrivacyClick),
            createClickAction(onAssetClick),
        ),
        viewVisibilityTracker,
    )
}
