/*
 * Maps each AdState it receives to a side effect. An error goes to errorReporter tagged with the
 * fixed errorIndex, and the loading states switch onLoaded between false and true.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.NativeAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdState

/**
 * Reports VAST asset load errors and forwards ad state changes.
 */
internal class VastLoadStateCollector(
    private val errorReporter: (AdError, Int) -> Unit,
    private val errorIndex: Int,
    private val onLoaded: (Boolean) -> Unit,
) {
    /**
     * Although declared suspend, the body makes no suspending call; an Error never calls onLoaded,
     * and other states are ignored.
     */
    suspend fun collect(state: AdState) {
        when (state) {
            is AdState.Error -> {
                errorReporter(NativeAdError.NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR, errorIndex)
            }
            AdState.Loading -> onLoaded(false)
            AdState.Loaded -> onLoaded(true)
            else -> Unit
        }
    }
}
