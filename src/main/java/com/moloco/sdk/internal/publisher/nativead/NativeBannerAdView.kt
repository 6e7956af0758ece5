/*
 * Provides a native banner view that holds a BannerImpl filling its whole area. Loading, the show
 * listener, the loaded state, the shown state and destruction all pass through to that inner
 * banner. Config supplies the ORTB request requirements and, through NativeAdFactory, the content
 * views. The coordinator owns createAdObjectStartTime, so reads and writes of that value go to the
 * coordinator.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.l_2
import com.moloco.sdk.internal.publisher.BannerImpl
import com.moloco.sdk.internal.publisher.NativeAdCallbacks
import com.moloco.sdk.internal.publisher.NativeAdCoordinator
import com.moloco.sdk.internal.services.AppLifecycleTracker
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.EventTrackerService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.NativeAdHandle
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CoreService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import kotlinx.coroutines.flow.g2_2

/**
 * The constructor takes extra arguments, so the view lacks the standard view constructors that
 * lint expects for inflation.
 */
@SuppressLint("ViewConstructor")
internal class NativeBannerAdView(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTracker,
    coreService: CoreService,
    adUnitId: String,
    allowsVideo: Boolean,
    config: Config,
    viewVisibilityTracker: l_2,
    eventTrackerService: EventTrackerService,
    persistentHttpRequest: PersistentHttpRequest,
    private val adConfig: NativeAdCoordinator
) : NativeBanner(context), NativeAdCallbacks {

    /**
     * Taken straight from Config, so it matches the requirements the factory was built with.
     */
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements = config.requirements

    /**
     * Built in a property initializer, which runs before the init block below, so adView already
     * exists when it is added as a child.
     */
    private val adView = BannerImpl<NativeAdContent>(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        coreService = coreService,
        adUnitId = adUnitId,
        allowsVideo = allowsVideo,
        eventTrackerService = eventTrackerService,
        adContentViewFactory = NativeAdFactory(config, viewVisibilityTracker, persistentHttpRequest),
        adShowListenerRef = NativeBannerShowListenerRef,
        rendererOptions = AdRendererOptions(null),
        adConfig = adConfig,
        protoRegistry = ServiceLocator.ProtoLocator.protoRegistry.value,
    )

    init {
        // The inner banner fills this view in both directions.
        addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * No listener is stored here, so a listener set before or after load lands on the same inner
     * banner.
     */
    override var adShowListener: BannerAdShowListener?
        get() = adView.adShowListener
        set(value) {
            adView.adShowListener = value
        }

    override val isLoaded: Boolean
        get() = adView.isLoaded

    /**
     * The caller's listener becomes the inner banner's load listener.
     */
    override fun load(bidResponseJson: String, adObjectLinker: AdLoad.Listener?) {
        adView.load(bidResponseJson = bidResponseJson, adLoadListener = adObjectLinker)
    }

    /**
     * Backed by the coordinator, so a value set here is the one the coordinator sees.
     */
    override var createAdObjectStartTime: Long
        get() = adConfig.createAdObjectStartTime
        set(value) { adConfig.createAdObjectStartTime = value }

    /**
     * Destroys the inner banner first and only then detaches it from this view.
     */
    override fun destroy() {
        adView.destroy()
        removeView(adView)
    }

    /**
     * Returns the inner banner's flow as is.
     */
    override fun isViewShown(): g2_2<Boolean> = adView.isViewShown()

    /**
     * Class for passing native banner ad config information.
     * @property adData native ad data.
     * @property requirements native ad ORTB request requirements.
     */
    class Config(
        val adData: NativeAdData,
        eventTrackerService: EventTrackerService,
        val requirements: NativeAdOrtbRequestRequirements.Requirements
    ) {

        /**
         * Native ad handle, assigned after creation.
         */
        internal lateinit var xenossNativeAd: NativeAdHandle

    }
}
