/*
 * Creates the ad's ComposeView. Each call builds a new view, gives it the fullscreen ad view id
 * resource, and sets its content to an AdWebViewBuilderLambda. That lambda carries the call's
 * arguments together with the factory's timeout, used as delayMillis, and its content factory. The
 * flow passed as canClose is read by the composed content to seed the close state and is written
 * whenever that state changes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

import com.ironsource.sdk.mediation.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.buttons.ButtonRenderedEvent

import kotlin.Unit

import kotlinx.coroutines.flow.MutableStateFlow

import m0.d_2

internal class AdWebViewFactory(
    private val timeout: Long,

    private val contentFactory: (Composer?, Int) -> ((f_2, Int, Boolean, Boolean, () -> Unit, (ButtonRenderedEvent) -> Unit, Composer?, Int) -> Unit),
) : (@ParameterName(name = "context") Context, @ParameterName(name = "webView") WebView, @ParameterName(name = "rendererId") Int, @ParameterName(name = "canClose") MutableStateFlow<Boolean>, @ParameterName(name = "onButtonRendered") (ButtonRenderedEvent) -> Unit, @ParameterName(name = "onClose") () -> Unit, @ParameterName(name = "adConfig") AdRenderData?, @ParameterName(name = "cornerRadius") d_2) -> ComposeView {
    private val createAdView: (Context, WebView, Int, MutableStateFlow<Boolean>, (ButtonRenderedEvent) -> Unit, () -> Unit, AdRenderData?, Float) -> ComposeView = { context, webView, rendererId, canClose, onButtonRendered, onClose, adConfig, cornerRadius ->
        val composeView = ComposeView(context = context)
        val delayMillis = timeout
        val content = contentFactory

        composeView.id = R.id.moloco_fullscreen_ad_view_id
        composeView.setContent(androidx.compose.runtime.internal.b_2.c(-1550187749, AdWebViewBuilderLambda(webView, rendererId, onButtonRendered, onClose, delayMillis, content, adConfig, cornerRadius, canClose), true))

        composeView
    }
    /**
     * The corner radius arrives as a d_2, and its b value is passed on as the Float cornerRadius;
     * all other arguments pass through unchanged and in the same order.
     */
    override operator fun invoke(p0: Context, p1: WebView, p2: Int, p3: MutableStateFlow<Boolean>, p4: (ButtonRenderedEvent) -> Unit, p5: () -> Unit, p6: AdRenderData?, p7: d_2): ComposeView = createAdView(p0, p1, p2, p3, p4, p5, p6, p7.b)
}
