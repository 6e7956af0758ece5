/*
 * Draws the privacy drawable as a fixed 20 dp square and forwards taps to the caller's onClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ironsource.sdk.mediation.R

@Composable
internal fun PrivacyIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val size = 20.dp
    // requiredSize overrides the parent's constraints, so the icon stays 20 dp even in a smaller
    // slot.
    val sizedModifier = modifier
        .requiredSize(size)
        .clickableIfPresent(onClick)
    // Unspecified tint keeps the drawable's own colors instead of the Material content color.
    Icon(
        painter = painterResource(id = R.drawable.moloco_privacy),
        contentDescription = "privacy",
        modifier = sizedModifier,
        tint = Color.Unspecified
    )
}
