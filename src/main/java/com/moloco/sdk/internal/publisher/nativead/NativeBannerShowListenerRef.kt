/*
 * Adapts a VastAdShowListener into a NativeAdShowListener by wrapping it in a new
 * ShowListenerDelegate on every call.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener

internal object NativeBannerShowListenerRef : Function1<VastAdShowListener, NativeAdShowListener> {
    override fun invoke(listener: VastAdShowListener): NativeAdShowListener =
        ShowListenerDelegate(listener)
}
