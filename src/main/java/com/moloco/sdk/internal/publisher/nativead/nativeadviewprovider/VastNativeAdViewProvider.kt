/*
 * Builds a native ad view around a VAST video. createView maps the same required assets as the
 * plain template, takes the video entry at key 3, creates and loads a VastAd from its tag, and
 * returns a composable that renders VastTemplateContent. The provider owns one VastAd and one
 * coroutine scope at a time. createView releases the previous pair through destroy before making
 * new ones, and load errors are collected in the scope and forwarded to onError.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.platform.p0_2

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererDependencies
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DefaultAdRendererDependencies
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.createVastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.m0_2

internal class VastNativeAdViewProvider(
    dependencies: DefaultAdRendererDependencies,
) : NativeAdViewProvider {
    /**
     * Kept under the wider AdRendererDependencies type and handed to createVastAd for every ad.
     */
    val dependencies: AdRendererDependencies = dependencies
    /**
     * Both stay null until createView passes its asset checks and again after destroy. They are
     * always replaced together.
     */
    private var vastAd: VastAd? = null
    private var scope: f_2? = null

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
        // A missing required asset returns null before destroy runs, so a view built by an earlier
        // call keeps its ad and scope.
        val bodyAsset = nativeAd.toBodyAsset(onAssetIdClick) ?: return null
        val iconAsset = nativeAd.toIconAsset(onAssetIdClick) ?: return null
        val titleAsset = nativeAd.toTitleAsset(onAssetIdClick) ?: return null
        // Asset id 3 holds the video asset.
        val videoAsset = nativeAd.videos[3] ?: return null

        // Releases the ad and scope from an earlier call. Without this, the old error collector
        // would keep running and the old ad would never be destroyed.
        destroy()
        val adScope = m0_2.b()
        scope = adScope
        val ad = createVastAd(
            videoAsset.vastTag,
            dependencies,
            context,
            customUserEventBuilderService,
            true,
            false,
            0,
            0,
            0,
            false,
            false,
        )
        // Stored before load so that destroy can reach the ad even if the returned view is never
        // shown.
        vastAd = ad
        // A non-null error on the load error flow is reported to onError with asset id 3.
        ad
            .loadError
            .onEach { error ->
                if (error != null) onError(3)
            }
            .launchIn(adScope)
        // Loading starts only after the error collector has been launched in the new scope.
        ad.load()

        return createComposeView(
            context = context,
            content =
                b_2.c(
                    1684208511,
                    @Composable {
                        // Unlike the plain template, the ad click callback is passed
                        // unconditionally, with buildTemplate given alongside it, and the whole
                        // nativeAd goes in too.
                        VastTemplateContent(
                            ad = ad,
                            videoAsset = videoAsset,
                            onAssetIdClick = onAssetIdClick,
                            bodyAsset = bodyAsset,
                            nativeAd = nativeAd,
                            iconAsset = iconAsset,
                            titleAsset = titleAsset,
                            buildTemplate = buildTemplate,
                            onAdClicked = onAdClick,
                            viewVisibilityTracker = viewVisibilityTracker,
                        )
                    },
                    true,
                ),
        )
    }

    /**
     * Can run more than once, because the null checks and resets make a second call do nothing.
     * The ad is destroyed before the scope is ended.
     */
    override fun destroy() {
        vastAd?.destroy()
        vastAd = null
        scope?.let { m0_2.c(it, null) }
        // Clearing both fields lets the next createView start fresh, and a second destroy does
        // nothing.
        scope = null
    }
}
