/*
 * Bridges the Compose state to the flow inside a suspending job: CanCloseGetter reads the state so
 * snapshotFlow can track it, and CanCloseCollector stores each emitted value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class CanCloseCollectJob(
    private val canClose: MutableState<Boolean>,
    private val canCloseFlow: MutableStateFlow<Boolean>,
) {
    // Copies every change of the compose state into the flow.
    private val canCloseCollectJob: suspend () -> Unit = {
        snapshotFlow(CanCloseGetter(canClose)).collect(CanCloseCollector(canCloseFlow))
    }
    /**
     * Suspends for as long as the collection runs, and snapshotFlow skips any value equal to the
     * one it last emitted.
     */
    suspend operator fun invoke(scope: CoroutineScope): Unit = canCloseCollectJob()
}
