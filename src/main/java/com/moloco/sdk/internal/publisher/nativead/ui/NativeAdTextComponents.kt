package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.ironsource.sdk.mediation.R
import com.moloco.sdk.internal.publisher.nativead.Font

/**
 * Below are the composable functions used to build the Native Ad UI.
 * Each composable represents a different component of the Native Ad UI.
 * The text uses the [InterFontFamily] font family.
 */
private val InterFontFamily = FontFamily(
    Font(R.font.inter_regular)
)

/**
 * maxLines defaults to 1 with ellipsis overflow, so text longer than one line is cut unless a
 * caller passes more lines.
 */
@Composable
internal fun AdText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)?
) {
    // The fixed 0sp spacing overrides the surrounding text style, and only the regular Inter file
    // is registered.
    Text(
        modifier = modifier.clickableIfPresent(onClick),
        text = text,
        fontWeight = fontWeight,
        fontFamily = InterFontFamily,
        color = color,
        fontSize = fontSize,
        letterSpacing = 0.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}
