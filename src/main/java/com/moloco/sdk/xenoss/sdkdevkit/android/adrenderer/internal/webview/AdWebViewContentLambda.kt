/*
 * Composes the ad body around a Boolean close state kept in the composition. It starts
 * CanCloseCollectJob so that each later change of that state is written back to the shared flow,
 * then calls FloatImageView with the state and the content lambda made by the factory. The flow's
 * value is read only when the state is first created; after that, this code only writes to the
 * flow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.t0_2

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.buttons.ButtonRenderedEvent

import kotlin.Unit

import kotlinx.coroutines.flow.MutableStateFlow

internal class AdWebViewContentLambda(
    private val webView: WebView,

    private val rendererId: Int,

    private val onButtonRendered: (ButtonRenderedEvent) -> Unit,

    private val onClose: () -> Unit,

    private val delayMillis: Long,

    private val content: (Composer?, Int) -> ((f_2, Int, Boolean, Boolean, () -> Unit, (ButtonRenderedEvent) -> Unit, Composer?, Int) -> Unit),

    private val adConfig: AdRenderData?,

    private val cornerRadius: Float,

    private val canCloseFlow: MutableStateFlow<Boolean>,
) : (Composer?, Int) -> Unit {
    private val renderContent: (Composer?, Int) -> Unit = { composer, changed ->
        if ((changed and 11) != 2 || !composer!!.g()) {
            // Remembered state seeded from the flow's current value.
            composer!!.q(-492369756)
            var remembered = composer.r()
            // A new state is created only when the value read back is the same instance as
            // Composer.a_2.a. Otherwise the object read back is reused, so a later pass keeps the
            // current value instead of reading the flow again.
            if (remembered === Composer.a_2.a) {
                remembered = mutableStateOf(canCloseFlow.value, structuralEqualityPolicy())
                composer.l(remembered)
            }
            composer.A()
            val canClose = remembered as MutableState<Boolean>

            t0_2.e(Unit, CanCloseCollectJob(canClose, canCloseFlow)::invoke, composer)
            // content is called here with changed 0, so the factory's own composition steps run
            // inside this call on every pass that renders.
            FloatImageView(webView, rendererId, canClose, onButtonRendered, onClose, null, delayMillis, content(composer, 0), adConfig, cornerRadius, composer, 392, 32)
        } else {
            composer.w()
        }
    }
    override operator fun invoke(p0: Composer?, p1: Int): Unit = renderContent(p0, p1)
}
