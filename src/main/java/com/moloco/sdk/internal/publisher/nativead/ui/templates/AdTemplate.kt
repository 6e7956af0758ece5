/*
 * Builds a native ad layout from a NativeAdData. The data's onAdClick and onDismiss, plus whether
 * a body exists, are handed to NativeAdSurface, and its content is a row with the large icon
 * beside a column holding the title, an optional description and rating, and the download button.
 * Each element gets its own text or URI and click handler from the data. A null body or rating
 * leaves that composable out.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.AdDescription
import com.moloco.sdk.internal.publisher.nativead.ui.AdHeadline
import com.moloco.sdk.internal.publisher.nativead.ui.AdSmallLabel
import com.moloco.sdk.internal.publisher.nativead.ui.DownloadButton
import com.moloco.sdk.internal.publisher.nativead.ui.DrawLargeAdIcon
import com.moloco.sdk.internal.publisher.nativead.ui.LargeRatingBar

/**
 * Used in dp for the row's bottom padding, and for its top padding only when there is no body.
 */
private const val HorizontalPadding = 18f

/**
 * Used in dp for the gap between the icon and the text column, and for the gap before the button.
 */
private const val ItemSpacing = 10f

/**
 * A template-based ad layout: the ad icon next to a column holding the title, an optional description
 * and an optional rating bar, followed by a call-to-action button.
 * Control different parts through parameters in [NativeAdData].
 */
@Composable
@Suppress("FunctionNaming")
internal fun AdTemplate(
    modifier: Modifier = Modifier,
    data: NativeAdData
) {
    // The hasBody value passed into this lambda sets the row's top padding.
    NativeAdSurface(modifier, data.body != null, data.onAdClick, data.onDismiss) { hasBody ->
        Row(
            modifier = Modifier.padding(
                start = TemplateHorizontalPadding,
                top = if (hasBody) {
                    0.dp
                } else {
                    HorizontalPadding.dp
                },
                end = TemplateHorizontalPadding,
                bottom = HorizontalPadding.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DrawLargeAdIcon(iconUri = data.icon.uri, onClick = data.icon.onClick)
            Column(modifier = Modifier.padding(start = ItemSpacing.dp)) {
                AdSmallLabel(text = data.title.text, onClick = data.title.onClick)
                Row {
                    // weight(1f) makes this column fill whatever width is left once the button has
                    // been measured.
                    Column(modifier = Modifier.weight(1f)) {
                        data.body?.let {
                            AdDescription(text = it.text, onClick = it.onClick)
                        }
                        data.rating?.let {
                            // toInt truncates toward zero, so 4.7 stars fills 4 of 5. A null
                            // onClick becomes an empty lambda.
                            LargeRatingBar(filledStars = it.stars.toInt(), starCount = 5, onClick = it.onClick ?: {})
                        }
                    }
                    DownloadButton(
                        modifier = Modifier.padding(start = ItemSpacing.dp),
                        text = data.cta.text,
                        onClick = data.cta.onClick
                    )
                }
            }
        }
    }
}
