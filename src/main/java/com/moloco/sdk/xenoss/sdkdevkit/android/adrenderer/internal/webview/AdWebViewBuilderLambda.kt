/*
 * Builds the top-level composable for the ad view: when invoked during composition, it wraps an
 * AdWebViewContentLambda made from the same constructor values under composer key 2139253208 and
 * renders it inside AdThemeSurface.theme. AdWebViewFactory passes this object to
 * ComposeView.setContent, so data flows from the factory through this builder and the content
 * lambda to FloatImageView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdThemeSurface
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.buttons.ButtonRenderedEvent

import kotlin.Unit

import kotlinx.coroutines.flow.MutableStateFlow

internal class AdWebViewBuilderLambda(
    private val webView: WebView,

    private val rendererId: Int,

    private val onButtonRendered: (ButtonRenderedEvent) -> Unit,

    private val onClose: () -> Unit,

    private val delayMillis: Long,

    private val content: (Composer?, Int) -> ((f_2, Int, Boolean, Boolean, () -> Unit, (ButtonRenderedEvent) -> Unit, Composer?, Int) -> Unit),

    private val adConfig: AdRenderData?,

    private val cornerRadius: Float,

    private val canClose: MutableStateFlow<Boolean>,
) : (Composer?, Int) -> Unit {
    /**
     * The else branch runs only when the masked flags equal exactly 2 and composer.g() returns
     * true; for changed = 3, 3 and 11 gives 3, so the body renders without consulting g.
     */
    private val renderContent: (Composer?, Int) -> Unit = { composer, changed ->
        if ((changed and 11) != 2 || !composer!!.g()) {
            val surfacecontent = androidx.compose.runtime.internal.b_2.b(composer, 2139253208, AdWebViewContentLambda(webView, rendererId, onButtonRendered, onClose, delayMillis, content, adConfig, cornerRadius, canClose))
            AdThemeSurface.theme(false, surfacecontent, composer, 48, 1)
        } else {
            composer.w()
        }
    }
    override operator fun invoke(p0: Composer?, p1: Int): Unit = renderContent(p0, p1)
}
