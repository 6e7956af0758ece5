/*
 * Reads the Compose state's current value; as the snapshotFlow block, this read is what makes
 * changes to the state observed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState

internal class CanCloseGetter(
    private val canClose: MutableState<Boolean>,
) : () -> Boolean {
    private val getCanClose: () -> Boolean = { canClose.value }
    override operator fun invoke(): Boolean = getCanClose()
}
