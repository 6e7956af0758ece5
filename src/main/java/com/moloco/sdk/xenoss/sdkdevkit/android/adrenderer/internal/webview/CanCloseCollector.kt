/*
 * Stores every value it receives in the shared flow; because a StateFlow ignores a value equal to
 * its current one, repeats reach no collector.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class CanCloseCollector(
    private val canClose: MutableStateFlow<Boolean>,
) : FlowCollector<Boolean> {
    private val canCloseCollector: (Boolean) -> Unit = { canClose.value = it }
    override suspend fun emit(value: Boolean): Unit = canCloseCollector(value)
}
