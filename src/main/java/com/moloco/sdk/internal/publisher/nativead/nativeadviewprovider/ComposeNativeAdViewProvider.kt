/*
 * Builds a native ad view from template assets. createView maps the ad's assets with the
 * NativeAdMappers extensions, packs them into NativeAdData and passes an AdTemplate composable to
 * createComposeView. If any of the three required assets is missing, it returns null and builds
 * nothing. The provider keeps no fields between calls, so destroy has nothing to release.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.p0_2

import com.moloco.sdk.internal.publisher.nativead.ui.templates.AdTemplate
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

internal class ComposeNativeAdViewProvider : NativeAdViewProvider {
    override fun createView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        nativeAd: NativeAdAssets,
        onAssetIdClick: NativeAdCallbacks.OnAssetIdClick,
        onError: NativeAdCallbacks.OnError,
        buildTemplate: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onAdClick: NativeAdCallbacks.OnAdClick,
        onAdVisibilityChange: NativeAdCallbacks.OnAdVisibilityChange,
    ): p0_2? {
        // Body, icon and title assets are required (titles key 4, images key 0, data key 8). A
        // null from any of them makes createView return null before any UI is built.
        val bodyAsset = nativeAd.toBodyAsset(onAssetIdClick) ?: return null
        val iconAsset = nativeAd.toIconAsset(onAssetIdClick) ?: return null
        val titleAsset = nativeAd.toTitleAsset(onAssetIdClick) ?: return null
        // Headline and rating are optional and reach NativeAdData as null when they are absent.
        val headlineAsset = nativeAd.toHeadlineAsset(onAssetIdClick)
        val ratingAsset = nativeAd.toRatingAsset(onAssetIdClick)

        // The whole-ad click handler is wired only when buildTemplate is true; otherwise the
        // template receives null for onAdClick.
        val onClick: (() -> Unit)? = if (buildTemplate) onAdClick else null
        // Dismissal goes through the asset click callback with a null id, which tells it apart
        // from asset clicks, since those pass their own id.
        val onDismiss: () -> Unit = { onAssetIdClick(null) }

        // The slots are filled as written: title takes the toBodyAsset result from titles key 4,
        // body takes the headline text from data key 5, and cta takes the toTitleAsset button from
        // data key 8.
        return createComposeView(
            context = context,
            content =
                b_2.c(
                    -1179933729,
                    @Composable { modifier: Modifier ->
                        AdTemplate(
                            modifier = modifier,
                            data =
                                NativeAdData(
                                    title = bodyAsset,
                                    body = headlineAsset,
                                    icon = iconAsset,
                                    rating = ratingAsset,
                                    cta = titleAsset,
                                    onAdClick = onClick,
                                    onDismiss = onDismiss,
                                ),
                        )
                    },
                    true,
                ),
        )
    }

    override fun destroy() {
        // No cleanup needed for Compose
    }
}
