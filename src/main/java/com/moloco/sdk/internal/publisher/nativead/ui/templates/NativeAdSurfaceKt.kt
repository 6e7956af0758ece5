package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.PrivacyIcon
import com.moloco.sdk.internal.publisher.nativead.ui.SponsoredLabel
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIfPresent

/**
 * Default background color for the native ad surface, set to Transparent.
 */
private val backgroundColor = Color.Transparent

/**
 * Composable function representing the native ad surface.
 *
 * This is a wrapper composable that provides a consistent surface for native ads, handling the
 * sponsored label, the privacy icon and the main content.
 *
 * @param modifier The modifier to be applied to the surface.
 * @param showSponsoredLabel Indicates whether to display the "Sponsored" label.
 * @param onPrivacyClick Optional click handler; when present, a privacy icon is shown.
 * @param onClick Optional click handler for the whole surface.
 * @param content Composable lambda for rendering the main content of the ad inside the column,
 *   receiving whether the header row (sponsored label or privacy icon) is shown.
 */
@Composable
fun NativeAdSurface(
    modifier: Modifier = Modifier,
    showSponsoredLabel: Boolean = false,
    onPrivacyClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.(hasHeader: Boolean) -> Unit,
) {
    // Width uses IntrinsicSize.Max, so the column is as wide as its widest child; children that
    // fill width stretch to that width.
    Column(
        modifier
            .background(backgroundColor)
            .clickableIfPresent(onClick)
            .width(IntrinsicSize.Max)
    ) {
        // The header row is drawn only when it has something to show; with no label and no privacy
        // handler, content starts at the top.
        if (showSponsoredLabel || onPrivacyClick != null) {
            // Fixed at 20 dp, so label and icon share one compact strip regardless of their own
            // heights.
            Row(
                Modifier
                    .height(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showSponsoredLabel) {
                    SponsoredLabel(Modifier.padding(horizontal = 12.dp))
                }
                if (onPrivacyClick != null) {
                    // The weighted spacer pushes the privacy icon to the trailing edge, whether or
                    // not the sponsored label is present.
                    Spacer(Modifier.weight(1f))
                    PrivacyIcon(onClick = onPrivacyClick)
                }
            }
        }
        // Passes the same condition as the header check so content can adjust its own spacing when
        // a header is shown.
        content(showSponsoredLabel || onPrivacyClick != null)
    }
}
