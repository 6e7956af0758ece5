/*
 * Produces a native ad renderer for each bid. The factory is created once with a view config, a
 * visibility tracker and a persistent HTTP request. Each invocation combines these with the
 * per-call context, event service, bid and link handler into a new NativeAdRenderer.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdTracking
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

import kotlin.jvm.functions.Function5

/**
 * Implements Function5 so that it can be passed wherever a five-argument renderer factory is
 * expected.
 */
internal class NativeAdFactory(
    private val viewProvider: NativeBannerAdView.Config,
    private val viewVisibilityTracker: ViewVisibilityTracker,
    private val persistentHttpRequest: PersistentHttpRequest
) : Function5<Context, CustomUserEventService, Bid, ExternalLinkHandler, AdRenderData, AdRenderer<NativeAdShowListener>> {

    /**
     * From the bid, only adm reaches the renderer. The view provider comes from
     * viewProvider.adData. Impression URLs are rewritten by the shared NativeAdTracking
     * transformer, not by anything supplied to this factory.
     */
    override fun invoke(
        context: Context,
        customUsrEvtSrv: CustomUserEventService,
        bid: Bid,
        externalLinkHandler: ExternalLinkHandler,
        adRenderData: AdRenderData
    ): AdRenderer<NativeAdShowListener> =
        NativeAdRenderer(
            context,
            customUsrEvtSrv,
            adm = bid.adm,
            nativeAdViewProvider = viewProvider.adData,
            viewVisibilityTracker = viewVisibilityTracker,
            externalLinkHandler,
            persistentHttpRequest = persistentHttpRequest,
            impressionTrackingUrlTransformer = NativeAdTracking.impressionTrackingUrlTransformer
        )
}
