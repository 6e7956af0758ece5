/*
 * Lays out a medium native ad inside NativeContainer: a header row with the icon and a text
 * column, then the caller's content, then a call-to-action button. NativeContainer gets whether a
 * body exists, plus the ad click and dismiss callbacks, and hands a Boolean back to the block.
 * That Boolean only sets the row's top padding. Title and CTA are always drawn, while body and
 * rating are drawn only when non-null.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.AdCaption
import com.moloco.sdk.internal.publisher.nativead.ui.AdHeadline
import com.moloco.sdk.internal.publisher.nativead.ui.DrawSmallAdIcon
import com.moloco.sdk.internal.publisher.nativead.ui.SmallLinkButton
import com.moloco.sdk.internal.publisher.nativead.ui.SmallRatingBar

/**
 * Horizontal inset in dp, shared by the header row here and by the VAST renderer in
 * showNativeMedium, so both line up.
 */
val padding = 19f

@Composable
fun NativeMedium(
    modifier: Modifier = Modifier,
    data: NativeAdData,
    content: @Composable ColumnScope.() -> Unit
) {
    NativeContainer(
        modifier,
        data.body != null,
        data.onAdClick,
        data.onDismiss
    ) {
        Row(
            modifier = Modifier.padding(
                start = padding.dp,
                top = if (it) 0.dp else 16.dp,
                end = padding.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DrawSmallAdIcon(
                url = data.icon.url,
                fallbackDrawableResId = data.icon.fallbackDrawableResId
            )
            Column(
                modifier = Modifier.padding(
                    start = 8.dp
                )
            ) {

                data.title.let { adText ->
                    AdHeadline(
                        text = adText.text,
                        onClick = adText.onClick
                    )
                }

                data.body?.let { adText ->
                    AdCaption(
                        text = adText.text,
                        onClick = adText.onClick
                    )
                }
                // toInt drops any fraction, so a rating of 4.7 fills 4 of the 5 stars. A missing
                // rating click handler becomes a no-op.
                data.rating?.let { rating ->
                    SmallRatingBar(
                        filledStars = rating.stars.toInt(),
                        starCount = 5,
                        onClick = rating.onClick ?: {}
                    )
                }
            }
        }

        // Drawn between the header and the CTA with the container's ColumnScope as receiver, so
        // callers can use Column modifiers such as weight.
        content()
        data.cta.let { callToAction ->
            SmallLinkButton(
                text = callToAction.text,
                onClick = callToAction.onClick
            )
        }
    }
}
