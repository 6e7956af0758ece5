/*
 * Defines two native ad button styles that both delegate to one private StyledButton. StyledButton
 * wraps a Material Button with a shared background color, content color, horizontal padding and
 * single-line label. Callers choose one of two styles. The download button is a fixed 94 by 30 dp
 * with 3 dp rounded corners and 10 sp text. The link button is full-width and rectangular, at
 * least 33 dp tall, with 12 sp text.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.moloco.sdk.internal.buttonBackgroundColor

private val buttonShape = RoundedCornerShape(3.dp)

private val buttonFontSize = 10.sp

private val linkButtonShape = RectangleShape

private val linkButtonFontSize = 12.sp

/**
 * Zero vertical padding leaves the label's vertical space to the height that each caller's
 * modifier sets.
 */
private val buttonPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp)

@Composable
private fun StyledButton(
    modifier: Modifier = Modifier,
    shape: Shape,
    fontSize: TextUnit,
    text: String,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonBackgroundColor,
            contentColor = Color.d,
        ),
        contentPadding = buttonPadding,
    ) {
        // maxLines = 1 limits the label to a single line inside the short button heights set by
        // the callers.
        AdText(
            text = text,
            maxLines = 1,
            fontWeight = FontWeight.f,
            fontSize = fontSize,
            textAlign = null,
        )
    }
}

@Composable
internal fun SmallLinkButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    StyledButton(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 33.dp),
        onClick = onClick,
        text = text,
        shape = linkButtonShape,
        fontSize = linkButtonFontSize,
    )
}

@Composable
internal fun DownloadButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    StyledButton(
        modifier = modifier
            .size(94.dp, 30.dp),
        onClick = onClick,
        text = text,
        shape = buttonShape,
        fontSize = buttonFontSize,
    )
}
