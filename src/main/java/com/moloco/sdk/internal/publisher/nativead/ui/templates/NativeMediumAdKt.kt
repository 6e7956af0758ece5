package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIfPresent

/**
 * Creates a medium-sized native ad card.
 *
 * This composable function displays a native ad card with the specified data. The layout and content of the card
 * are determined by the properties provided in the [MediumNativeAdData] instance.
 *
 * @param modifier The modifier to be applied to the card. Default is [Modifier].
 * @param data An instance of [MediumNativeAdData] containing the content of the ad.
 */
@Composable
fun NativeMediumAd(
    modifier: Modifier = Modifier,
    data: MediumNativeAdData
) {
    // NativeMedium lays out the common ad parts; this lambda supplies only the main image slot.
    NativeMedium(modifier = modifier, data = data) {
        val mainImage = data.mainImage
        // Weight 1 with fill makes the image take the space left over by its siblings, and
        // ContentScale.Fit keeps the whole image visible inside it.
        AsyncImage(
            model = mainImage.uri,
            contentDescription = "main image",
            modifier = baseModifier
                .padding(11.dp)
                .weight(1f, fill = true)
                .fillMaxWidth()
                .clickableIfPresent(mainImage.onClick),
            contentScale = ContentScale.Fit)
    }
}
