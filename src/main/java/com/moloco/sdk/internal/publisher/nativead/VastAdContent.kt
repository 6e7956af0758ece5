/*
 * Renders a VAST ad model for a native ad through VastRenderer, adding a mute toggle and a
 * native-ad overlay and passing the visibility tracker through. Every click the renderer reports
 * collapses into the single onClick callback.
 */
package com.moloco.sdk.internal.publisher.nativead

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ironsource.sdk.mediation.R
import com.moloco.sdk.internal.publisher.nativead.ui.nativeAdOverlayContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastClickActions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.muteButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.vastOverlay

/**
 * Renders the VAST ad with a mute button; every click action calls [onClick].
 */
@Composable
internal fun VastAdContent(
    onClick: () -> Unit,
    adModel: AdModel,
    viewVisibilityTracker: ViewVisibilityTracker,
    modifier: Modifier,
) {
    // The same callback fills all three VastClickActions slots, so the caller cannot tell which
    // kind of click happened.
    val localClickActions = VastClickActions(onClick, onClick, onClick)
    // painterResource must be called during composition, which is why the mute button painters are
    // built inside this composable.
    val muteButtonContent = muteButton(
        background = null,
        color = Color.d,
        mutedIcon = painterResource(R.drawable.moloco_twotone_volume_off_24),
        unmutedIcon = painterResource(R.drawable.moloco_twotone_volume_up_24),
    )
    val overlay = vastOverlay(nativeAdOverlayContent)
    // Positional arguments bind by VastRenderer's parameter order, so the nulls and
    // localClickActions must keep their places.
    VastRenderer(
        adModel,
        modifier,
        Color.b,
        null,
        muteButtonContent,
        null,
        null,
        null,
        localClickActions,
        null,
        overlay = overlay,
        viewVisibilityTracker = viewVisibilityTracker,
    )
}
