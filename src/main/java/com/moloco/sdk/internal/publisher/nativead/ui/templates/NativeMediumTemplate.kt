/*
 * Shows a VAST-backed medium native ad by putting VastAdRenderer into NativeMedium's content slot.
 * The renderer draws the holder's AdViewModel between the header and the CTA. The close, mute,
 * progress and CTA overlays are turned off, and the skip, click-through and background-image
 * actions all use the holder's onClick. The visibility tracker is passed on to the renderer
 * unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIfPresent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.AdClickActions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastAdRenderer

@Composable
fun showNativeMedium(
    modifier: Modifier = Modifier,
    data: VastNativeTemplate,
    viewVisibilityTracker: ViewVisibilityTracker
) {

    NativeMedium(
        modifier = modifier,
        data = data
    ) {
        val holder = data.adModel

        // weight(1f, fill = true) works because the content block runs in ColumnScope. It gives
        // the media all the height left after the header row and the CTA. Horizontal padding
        // reuses the shared inset so the media lines up with the header.
        VastAdRenderer(
            adViewModel = holder.vastAdViewModel,
            modifier = Modifier
                .padding(horizontal = padding.dp, vertical = 6.dp)
                .weight(1f, fill = true)
                .fillMaxWidth()
                .clickableIfPresent(holder.onClick),
            backgroundColor = d0_2.b,
            closeButton = null,
            muteButton = null,
            progressBar = null,
            ctaButton = null,
            adUiVisibility = AdClickActions(
                skipButton = data.adModel.onClick,
                clickThrough = data.adModel.onClick,
                backgroundImage = data.adModel.onClick
            ),
            emptyStateContent = null,
            viewVisibilityTracker = viewVisibilityTracker
        )
    }
}
