/*
 * Renders the video native medium template as a preview, without a real ad or player. Two private
 * stubs stand in for the presenter and the video player. The presenter's state starts and stays
 * linear, wrapping a stub player that is not completed, and none of the stubs' flows is ever
 * updated. The preview therefore shows one fixed frame: visible, not loading, playing, unmuted, at
 * position zero and with no error. The preview composable fills the template with sample title,
 * advertiser, icon, rating and call-to-action values, gives them empty callbacks, and passes them
 * in with a holder built on the stub presenter.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.l_2
import androidx.compose.foundation.layout.e
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.PlaybackError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdEventSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackPosition
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdPresenter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.VideoPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tracking.buttons.Button
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tracking.buttons.ButtonRenderedEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides preview composables for video native ad templates, including a stub implementation of [AdPresenter]
 */
internal object VideoTemplateComposables {

    /**
     * A stub implementation of [AdPresenter] for use in preview composables.
     */
    private class StubAdPresenter : AdPresenter {
        /**
         * Built once per presenter, so every call to state returns the same flow and the same stub
         * player instance; nothing emits a new value, so completed stays false.
         */
        private val stateFlow = MutableStateFlow(
            AdPresenter.State.Linear(
                adView = StubVideoPlayer(),
                completed = false,
            ),
        )

        /**
         * Close, skip and replay are no-ops, so user actions in the preview change no state.
         */
        override fun onClose() {
        }

        /**
         * Buttons passed in are dropped, so nothing is kept or tracked for them.
         */
        override fun addButton(button: Button) {
        }

        override fun state(): StateFlow<AdPresenter.State> {
            return stateFlow
        }

        override fun removeButton(buttonType: Button.ButtonType) {
            throw NullPointerException()
        }

        /**
         * A new flow holding None is built on each call, so separate collectors get separate flows
         * and none of them sees any other event.
         */
        override fun events(): StateFlow<AdEventSource.Event> {
            return MutableStateFlow(AdEventSource.Event.None)
        }

        override fun onSkip() {
        }

        override fun onReplay() {
        }

        /**
         * Returns the stored flow fixed at true, so the template always treats the ad as visible.
         */
        override fun isVisible(): StateFlow<Boolean> {
            return isVisibleFlow
        }

        /**
         * Fixed at false, so no loading state is ever reported.
         */
        override fun isLoading(): StateFlow<Boolean> {
            return isLoadingFlow
        }

        /**
         * These flows are declared after the methods that return them, but they are set when the
         * presenter is constructed, before any of those methods can run.
         */
        private val isLoadingFlow = MutableStateFlow(false)
        private val isVisibleFlow = MutableStateFlow(true)
    }

    /**
     * A stub implementation of [VideoPlayer] for use in preview composables.
     */
    private class StubVideoPlayer : VideoPlayer {
        /**
         * The control methods here are empty, so the template's calls to skip, play, pause, mute
         * or reset leave the flows below unchanged.
         */
        override fun skip() {
        }

        override fun setVisible(z: Boolean) {
        }

        override fun events(): StateFlow<AdEventSource.Event> {
            throw NullPointerException()
        }

        override fun videoUrl(): String {
            return "https://file-examples.com/storage/fee472ce6e64b122ba0c8b3/2017/04/file_example_MP4_640_3MG.mp4"
        }

        /**
         * Returns the stored mutable flow itself, so a caller could write to it; it starts at
         * true, reporting the player as playing.
         */
        override fun isPlaying(): MutableStateFlow<Boolean> {
            return isPlayingFlow
        }

        /**
         * Always reports unmuted, because setMuted does not store its argument.
         */
        override fun isMuted(): Boolean {
            return false
        }

        override fun play() {
        }

        override fun replay() {
        }

        override fun pause() {
        }

        override fun setMuted(z: Boolean) {
        }

        /**
         * Starts and stays at null, so no playback error is ever reported.
         */
        override fun lastError(): StateFlow<PlaybackError?> {
            return errorFlow
        }

        override fun trackButtonRendered(event: ButtonRenderedEvent) {
        }

        /**
         * Position stays at 0L because onProgress ignores the progress it receives.
         */
        override fun position(): StateFlow<PlaybackPosition<Long>> {
            return playbackProgressFlow
        }

        override fun addButton(button: Button) {
        }

        override fun removeButton(buttonType: Button.ButtonType) {
        }

        override fun destroy() {
        }

        override fun onProgress(progress: PlaybackProgress) {
        }

        override fun onError(error: PlaybackError) {
        }

        override fun reset() {
        }

        /**
         * As in the presenter, these flows are set at construction, so they already exist when
         * position, isPlaying or lastError is first called.
         */
        private val playbackProgressFlow = MutableStateFlow(
            PlaybackPosition(0L),
        )
        private val isPlayingFlow = MutableStateFlow(true)
        private val errorFlow = MutableStateFlow<PlaybackError?>(null)
    }

    /**
     * A preview composable for video native ad template.
     * Demonstrates a video ad with stub implementations for preview purposes.
     */
    val videoPreviewContent: @Composable () -> Unit = {
        // Create a sample VastNativeTemplate.VastAdHolder with the stub adPresenter
        val vastAdHolder = VastNativeTemplate.VastAdHolder(
            adPresenter = StubAdPresenter(),
            eventTracker = {},
        )

        // Create sample ad data
        val icon = NativeAdData.AdIcon("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s", {})
        val title = NativeAdData.AdText("Example Arcade Title", {})
        val advertiser = NativeAdData.AdText("Sample Studio", {})
        val starRating = NativeAdData.Rating(4.0f, {})
        val cta = NativeAdData.CallToAction("Download Now", {})

        // Read the service locator entry and create the layout object passed to the template
        val protoEncoder = ServiceLocator.ProtoLocator.protoEncoder
        val containerLayout = l_2()

        // Render the video native medium template with stub data
        NativeMediumTemplate(
            modifier = Modifier.e(300, 250),
            nativeAdContent = VastNativeTemplate(
                adModel = vastAdHolder,
                title = title,
                description = advertiser,
                icon = icon,
                rating = starRating,
                cta = cta,
                onClick = {},
                onClickEnd = {},
            ),
            layoutProto = containerLayout,
        )
    }
}
