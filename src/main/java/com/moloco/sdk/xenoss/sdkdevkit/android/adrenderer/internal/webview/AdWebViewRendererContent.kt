/*
 * Holds every argument of one FloatImageView call, flags included, so that the same call can be
 * replayed by invoking this object with a Composer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.buttons.ButtonRenderedEvent

import kotlin.Unit

internal class AdWebViewRendererContent(
    val webView: WebView,

    val rendererId: Int,

    val canClose: MutableState<Boolean>,

    val onButtonRendered: (ButtonRenderedEvent) -> Unit,

    val onClose: () -> Unit,

    val modifier: androidx.compose.ui.f_2,

    val delayMillis: Long,

    val content: (f_2, Int, Boolean, Boolean, () -> Unit, (ButtonRenderedEvent) -> Unit, Composer?, Int) -> Unit,

    val adConfig: AdRenderData?,

    val cornerRadius: Float,

    val changedFlags: Int,

    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The Int passed to invoke is ignored, and the stored changedFlags are used with bit 0 set, so
     * 392 becomes 393; defaultFlags pass through unchanged.
     */
    private val renderContent: (Composer?, Int) -> Unit = { composer, _ ->
        FloatImageView(webView, rendererId, canClose, onButtonRendered, onClose, modifier, delayMillis, content, adConfig, cornerRadius, composer, changedFlags or 1, defaultFlags)
    }
    override operator fun invoke(p0: Composer?, p1: Int): Unit = renderContent(p0, p1)
}
