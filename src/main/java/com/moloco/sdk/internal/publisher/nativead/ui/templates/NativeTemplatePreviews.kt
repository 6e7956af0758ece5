/*
 * Holds one reusable composable lambda that passes fixed sample NativeAdData through
 * NativeAdDataWrapper at 320 by 100 dp, so previews can share the same content.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NativeTemplatePreviews {

    /**
     * Body and rating are filled even though NativeAdData accepts null for both. Each click
     * handler is a non-null empty lambda, so handlers are present but do nothing.
     */
    val previewContent: @Composable () -> Unit = {
        NativeAdDataWrapper(
            Modifier.size(320.dp, 100.dp),
            NativeAdData(
                title = NativeAdData.AdText("Starlight Match Saga", onClick = {}),
                body = NativeAdData.AdText("Sample Games Studio", onClick = {}),
                icon = NativeAdData.AdIcon("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s", onClick = {}),
                rating = NativeAdData.Rating(4.0F, {}),
                cta = NativeAdData.CallToAction("Download Now", onClick = {}),
                onAdClick = {},
                onDismiss = {},
            )
        )
    }
}
