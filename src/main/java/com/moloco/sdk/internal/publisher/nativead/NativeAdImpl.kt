/*
 * Wraps one native ad for mediation. It loads a bid response through an ad loader, exposes the
 * prepared ad's text, rating and image assets as nullable properties, builds a Compose-hosted
 * video view on demand, and forwards impressions and clicks to two listeners. Every asset getter,
 * click and impression reads the controller in nativeAdContent, so each one returns null or does
 * nothing while that field is null. destroy cancels the loader's scope, then releases the video
 * view, renderer and cached ad state in a fixed order.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.moloco.sdk.acm.AndroidClientMetrics
import com.moloco.sdk.acm.TimerEvent
import com.moloco.sdk.internal.ViewLifecycleOwnerSingleton
import com.moloco.sdk.internal.client_metrics_data.AcmTag
import com.moloco.sdk.internal.client_metrics_data.AcmTimer
import com.moloco.sdk.internal.ortb.model.OrtbResponse
import com.moloco.sdk.internal.publisher.AdData
import com.moloco.sdk.internal.publisher.AdLoader
import com.moloco.sdk.internal.publisher.CreateAdTiming
import com.moloco.sdk.internal.publisher.InternalAdShowListener
import com.moloco.sdk.internal.publisher.NativeAdCallbacks
import com.moloco.sdk.internal.publisher.createAdLoader
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createComposeView
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.toBodyAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.toDescAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.toHeadlineAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.toIconAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.toImageAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.toRatingAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.toTitleAsset
import com.moloco.sdk.internal.services.AppLifecycleTracker
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VideoAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.createVideoAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class NativeAdImpl(
    private val context: Context,
    private val appLifecycleTrackerService: AppLifecycleTracker,
    private val coreService: CustomUserEventBuilderService,
    private val audioService: AudioService,
    private val adUnitId: String,
    private val viewVisibilityTracker: ViewVisibilityTracker,
    private val adRendererConfig: AdRendererConfig,
    private val persistentHttpRequest: PersistentHttpRequest,
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
    private val createAdTiming: CreateAdTiming,
    private val viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton,
) : NativeAdForMediation, NativeAdCallbacks {
    /**
     * The timer starts when the object is constructed and is recorded in load. It therefore
     * measures the time from creation to the load call, tagged with the lowercased ad format.
     */
    private val clientMetrics: TimerEvent =
        AndroidClientMetrics.startTimerEvent(AcmTimer.CreateToLoad.eventName)
            .apply {
                withTag(
                    AcmTag.AdType.tagName,
                    nativeAdOrtbRequestRequirements.toAdFormat().name.lowercase()
                )
            }

    /**
     * Property initializers run top to bottom, so this scope must be declared above
     * nativeAdLoader. Otherwise the loader would be created with a scope that is not yet
     * initialized.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    /**
     * The loader gets a listener wrapping this instance and the shared createAdTiming. Because of
     * that, setCreateAdObjectStartTime also affects the timing the loader reports.
     */
    private val nativeAdLoader: AdLoader = run {
        createAdLoader(
            coroutineScope,
            CreateAdTimingListener(createAdTiming),
            adUnitId,
            NativeAdLoadListener(this),
            nativeAdOrtbRequestRequirements.toAdFormat(),
        )
    }

    private var nativeAdContent: NativeAdController? = null
    private var adListener: InternalAdShowListener? = null
    /**
     * This listener is not cleared by releaseResources. Only destroy nulls it.
     */
    override var interactionListener: NativeAdForMediation.InteractionListener? = null

    // State for the video renderer.
    private var videoRenderer: VideoAdRenderer? = null
    /**
     * This caches the built video view, so every read of video after the first returns the same
     * container.
     */
    private var videoContainer: NativeVideoContainer? = null
    private var videoScope: CoroutineScope? = null

    // Cached data
    private var ortbResponse: OrtbResponse? = null
    private var adData: AdData? = null

    /**
     * Clicks are forwarded with asset ids: 0 for the icon, 1 for the main image, 3 for the video,
     * and null for the whole ad.
     */
    override fun handleIconClick() {
        notifyClick(0)
    }

    override fun handleMainImageClick() {
        notifyClick(1)
    }

    override fun handleGeneralAdClick() {
        notifyClick(null)
    }

    /**
     * The controller is told first, then the mediation listener, then the show listener. The two
     * listeners are notified even when no controller is held.
     */
    override fun handleImpression() {
        nativeAdContent?.handleImpression()
        interactionListener?.onImpressionHandled()
        adListener?.onAdShowSuccess(
            createAdInfo(adUnitId),
        )
    }

    /**
     * The loader scope is cancelled first, so no load work runs while resources are released.
     */
    override fun destroy() {
        coroutineScope.cancel(null)
        releaseResources()
        this.interactionListener = null
    }

    // assetId is null for a click on the ad as a whole.
    private fun notifyClick(assetId: Int?) {
        // Listeners fire only when the controller reports the click as handled. With a null
        // controller the comparison is null == true, which is false, so nothing is notified.
        if (nativeAdContent?.handleClick(assetId) == true) {
            interactionListener?.onGeneralClickHandled()
            adListener?.onAdClicked(
                createAdInfo(adUnitId),
            )
        }
    }

    private fun releaseResources() {
        // Release compose resources
        videoContainer?.let { container ->
            // Clear all views
            container.removeAllViews()

            // Dispose the compose view
            container.composeView?.let { composeView ->
                composeView.disposeComposition()
            }

            // Dropping the reference lets the getter and a later release skip the already-disposed
            // view.
            container.composeView = null
        }

        videoContainer = null

        // Destroy the video player after composition is cleared
        videoRenderer?.destroy()
        videoRenderer = null

        // Cancel the video scope
        videoScope?.cancel(null)
        videoScope = null

        // After this, every asset getter returns null and video cannot rebuild a view until a
        // controller is held again.
        nativeAdContent = null
        adListener = null

        ortbResponse = null
        adData = null
    }

    override fun load(
        bidResponseJson: String,
        listener: AdLoad.Listener?,
    ) {
        // The timer is recorded on each call, before the load is handed to the loader.
        AndroidClientMetrics.recordTimerEvent(clientMetrics)

        nativeAdLoader.load(bidResponseJson, listener)
    }

    /**
     * This comes from the loader, not from nativeAdContent, so it can be true while the asset
     * getters still return null.
     */
    override val isLoaded: Boolean
        get() = nativeAdLoader.isLoaded

    /**
     * The value comes from the title asset of the prepared ad. The conversion is given an empty
     * configuration block.
     */
    override val callToActionText: String?
        get() = nativeAdContent?.preparedAd?.assets?.toTitleAsset {}?.value

    override val description: String?
        get() = nativeAdContent?.preparedAd?.assets?.toDescAsset {}?.value

    override val iconUri: String?
        get() = nativeAdContent?.preparedAd?.assets?.toIconAsset {}?.url

    override val mainImageUri: String?
        get() = nativeAdContent?.preparedAd?.assets?.toImageAsset {}?.url

    override val rating: Float?
        get() = nativeAdContent?.preparedAd?.assets?.toRatingAsset {}?.value

    /**
     * The value comes from the headline asset. title below reads the body asset.
     */
    override val sponsorText: String?
        get() = nativeAdContent?.preparedAd?.assets?.toHeadlineAsset {}?.value

    override val title: String?
        get() = nativeAdContent?.preparedAd?.assets?.toBodyAsset {}?.value

    override val video: View?
        get() {
            // Only the first read builds anything. Later reads return the cached container until
            // releaseResources clears it.
            videoContainer?.let { return it }

            // The video asset has asset id 3.
            val assetVideo =
                nativeAdContent
                    ?.preparedAd
                    ?.assets
                    ?.videoAssets
                    ?.get(3)

            // With no controller, no prepared ad, or nothing stored under 3, the getter returns
            // null and creates nothing.
            if (assetVideo != null) {
                val context = context

                // The mute state is read once, here. Later changes in audioService are not passed
                // to this renderer by this code.
                val videoRenderer =
                    createVideoAdRenderer(
                        assetVideo.vastAd,
                        adRendererConfig,
                        context,
                        coreService,
                        audioService.isMuted(),
                        false,
                        0,
                        0,
                        0,
                        false,
                        false,
                    )
                this.videoRenderer = videoRenderer
                // The renderer is shown before its container and Compose content exist.
                videoRenderer.show()

                // Video taps go through notifyClick, so they follow the same handled-only rule as
                // the other clicks.
                val onClick: () -> Unit = {
                    notifyClick(3)
                }

                val container = NativeVideoContainer(context)
                // The container is registered before the Compose view is created and added to it.
                viewLifecycleOwnerSingleton.registerView(container)

                container.composeView =
                    createComposeView(context) { AdContent(videoRenderer, viewVisibilityTracker, onClick) }
                        .also {
                            // The Compose view fills the container in both directions.
                            container.addView(
                                it,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                        }

                // Storing the container lets releaseResources dispose its composition and lets
                // later reads reuse it.
                videoContainer = container
                return container
            }

            return null
        }

    /**
     * This writes into the CreateAdTiming instance shared with the loader's timing listener.
     */
    override fun setCreateAdObjectStartTime(value: Long) {
        createAdTiming.startTime = value
    }

    companion object {
        private val CREATE_AD_TIMEOUT: Duration = 9.seconds
    }
}
