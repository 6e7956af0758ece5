package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.i_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds composable lambdas as single shared values so each use refers to the same instance rather
 * than building a new one.
 */
internal object ComposableSingletons {
    // Placeholder content shown inside the native medium template
    val NativeMediumContent: @Composable i_2.() -> Unit = {
        Text("content")
    }

    // Preview composable to display a native container with sample ad data
    val NativeMediumPreview: @Composable () -> Unit = {
        // Create sample ad data
        val adId = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s"
        val icon = NativeAdData.AdIcon(adId, {})

        val adTitle = "Example Arcade Title"
        val title = NativeAdData.AdText(adTitle, {})

        val adAdvertiser = "Sample Studio"
        val advertiser = NativeAdData.AdText(adAdvertiser, {})

        val adStarRating = 4.0f
        val starRating = NativeAdData.Rating(adStarRating, {})

        val adCta = "Download Now"
        val cta = NativeAdData.CallToAction(adCta, {})

        val nativeAdData = NativeAdData(
            title,
            advertiser,
            icon,
            starRating,
            cta,
            {},
            {},
        )

        // Render the native container with sample data
        NativeMedium(
            modifier = Modifier.e(300, 250),
            nativeAdData = nativeAdData,
            content = ComposableSingletons.NativeMediumContent,
        )
    }
}
