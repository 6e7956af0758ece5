/*
 * Builds a sample medium native ad at a fixed 300 by 250 dp size, filling MediumNativeAdData with
 * placeholder remote images, a title, a body, a rating of 4 and a call to action. Every lambda
 * passed in, including onAdClick and onDismiss, is empty, so none of them does anything when
 * invoked.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
    Simple preview examples
 */
@Composable
internal fun ImageTemplateContent() {
    NativeMediumAd(
        modifier = Modifier.size(
            width = 300.dp,
            height = 250.dp
        ),
        data = MediumNativeAdData(
            icon = NativeAdData.AdIcon(
                uri = "https://cdn.pixabay.com/photo/2018/04/22/12/27/butterfly-3340921_1280.png",
                {},
            ),
            title = NativeAdData.AdText("Bubble Pop! Puzzle Game Legend", {}),
            body = NativeAdData.AdText("Sample Games", {}),
            mainImage = NativeAdData.AdIcon(
                uri = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                {},
            ),
            rating = NativeAdData.Rating(4F, {}),
            cta = NativeAdData.CallToAction("Download Now", {}),
            onAdClick = {},
            onDismiss = {},
        )
    )
}
