/*
 * Assembles a medium native ad view from the asset set. It builds each piece of ad data and
 * returns null when a required piece is missing. Otherwise it returns a ComposeView that renders
 * TemplateContent. The provider keeps no fields.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

class NativeAdViewProviderImpl : NativeAdViewProvider {

    override fun createNativeAdView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: NativeAdAssets,
        onAssetClick: NativeAdCallbacks.OnAssetClick,
        view: NativeAdCallbacks.OnViewEvent,
        privacyEnabled: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: NativeAdCallbacks.OnPrivacyClick,
        onCloseClick: NativeAdCallbacks.OnClose,
    ): ComposeView? {
        // Icon, title, main image and call to action are required; the first null ends the call
        // with null and skips the later builders.
        val icon = extractAdIcon(assets, onAssetClick) ?: return null
        val title = buildTitle(assets, onAssetClick) ?: return null
        val mainImage = buildMainImage(assets, onAssetClick) ?: return null
        val callToAction = buildCallToAction(assets, onAssetClick) ?: return null
        // Description and rating are optional and reach the template as null when absent.
        val description = buildDescription(assets, onAssetClick)
        val rating = buildRating(assets, onAssetClick)
        // With privacy disabled, the template gets null instead of the callback.
        val privacyClick = if (privacyEnabled) onPrivacyClick else null
        val adClick = createClickAction(onAssetClick)
        // All data is built before the view exists; the lambda only captures it along with the
        // fill-size modifier.
        return createComposeView(context) { modifier ->
            TemplateContent(
                icon = icon,
                title = title,
                description = description,
                mainImage = mainImage,
                rating = rating,
                callToAction = callToAction,
                onPrivacyClick = privacyClick,
                onAdClick = adClick,
                modifier = modifier,
            )
        }
    }

    override fun destroy() {
    }
}
