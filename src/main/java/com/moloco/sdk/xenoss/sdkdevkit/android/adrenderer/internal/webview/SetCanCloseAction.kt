/*
 * Sets the Compose close state to true on each call and never to false, so repeated calls change
 * nothing after the first.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState

import kotlin.Unit

internal class SetCanCloseAction(
    private val canCloseState: MutableState<Boolean>,
) : () -> Unit {
    private val setCanClose: () -> Unit = {
        canCloseState.value = true
    }
    override operator fun invoke(): Unit = setCanClose()
}
