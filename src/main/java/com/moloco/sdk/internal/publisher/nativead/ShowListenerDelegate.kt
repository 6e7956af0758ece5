/*
 * Lets a VastAdShowListener serve as a NativeAdShowListener; Kotlin delegation forwards its calls
 * to the wrapped listener.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener

class ShowListenerDelegate(
    private val delegate: VastAdShowListener
) : NativeAdShowListener, VastAdShowListener by delegate
