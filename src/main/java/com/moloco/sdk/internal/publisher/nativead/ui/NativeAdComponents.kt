package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ironsource.sdk.mediation.R

/**
 * Below are the composable functions used to build the Native Ad UI.
 * Each composable represents a different component of the Native Ad UI.
 * The text uses the [RegularFontWeight] or [BoldFontWeight] font weight depending on if a Bold font is needed.
 */
private val RegularFontWeight = FontWeight.c
/**
 * Shared by the headline, description, caption and small label; the 0xFF alpha byte keeps it fully
 * opaque.
 */
private val BoldFontWeight = FontWeight.g

internal val textColor = Color(0xFF505050)

/*
SponsoredLabel is the label for the Sponsored Privacy Information Row composable
*/
@Composable
internal fun SponsoredLabel(
    modifier: Modifier = Modifier,
) {
    // A lighter gray at 8sp keeps this label below every other text size here, and it takes no
    // click handler.
    AdText(
        modifier = modifier,
        text = stringResource(R.string.moloco_sponsored),
        color = Color(0xFF969696),
        fontWeight = RegularFontWeight,
        fontSize = 8.sp,
        onClick = null,
    )
}

@Composable
internal fun AdHeadline(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?,
) {
    // At 10sp the headline is smaller than the 12sp description and caption.
    AdText(
        modifier = modifier,
        text = text,
        color = textColor,
        fontWeight = RegularFontWeight,
        fontSize = 10.sp,
        onClick = onClick,
    )
}

@Composable
internal fun AdDescription(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?,
) {
    AdText(
        modifier = modifier,
        text = text,
        color = textColor,
        fontWeight = RegularFontWeight,
        fontSize = 12.sp,
        onClick = onClick,
    )
}

@Composable
internal fun AdCaption(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?
) {
    // Same size and color as AdDescription; only the bold weight sets the caption apart.
    AdText(
        modifier = modifier,
        text = text,
        color = textColor,
        fontWeight = BoldFontWeight,
        fontSize = 12.sp,
        onClick = onClick,
    )
}

@Composable
internal fun AdSmallLabel(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?,
) {
    // At 15sp this is the largest text here, yet it is still single-line through AdText.
    AdText(
        modifier = modifier,
        text = text,
        color = textColor,
        fontWeight = BoldFontWeight,
        fontSize = 15.sp,
        onClick = onClick,
    )
}
