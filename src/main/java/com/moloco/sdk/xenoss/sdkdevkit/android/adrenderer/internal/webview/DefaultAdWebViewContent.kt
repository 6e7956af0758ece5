/*
 * Supplies the default content for the ad view. Called during composition, it returns the lambda
 * from AdCloseButton.defaultAdCloseButton, built with null and zero arguments, between composer.q
 * with key -1862222344 and composer.A.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdCloseButton
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.buttons.ButtonRenderedEvent

import kotlin.Unit

internal object DefaultAdWebViewContent : (Composer?, Int) -> ((f_2, Int, Boolean, Boolean, () -> Unit, (ButtonRenderedEvent) -> Unit, Composer?, Int) -> Unit) {

    fun createContent(composer: Composer?, changed: Int): (f_2, Int, Boolean, Boolean, () -> Unit, (ButtonRenderedEvent) -> Unit, Composer?, Int) -> Unit {
        // The composer is asserted non-null, so a null composer throws NullPointerException before
        // any content is built.
        composer!!.q(-1862222344)
        val defaultContent = AdCloseButton.defaultAdCloseButton(null, null, 0L, 0L, 0L, null, composer, 0, 255)

        composer.A()
        return defaultContent
    }
    override operator fun invoke(p0: Composer?, p1: Int): (f_2, Int, Boolean, Boolean, () -> Unit, (ButtonRenderedEvent) -> Unit, Composer?, Int) -> Unit = createContent(p0, p1)
}
