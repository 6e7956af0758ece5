/*
 * Draws a horizontal row of star icons for an ad rating, each tinted active or inactive by
 * comparing its position with the filled count. SmallRatingBar and LargeRatingBar differ only in
 * the star size they pass to RatingRow, which loops over the stars, places 1dp spacers between
 * them and makes the whole row clickable through onClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ironsource.sdk.mediation.R

private val StarCount: Int = 0

private val ActiveStarColor = Color(0xFFFFC700)

private val InactiveStarColor = Color(0xFFD9D9D9)

@Composable
internal fun RatingRow(modifier: Modifier = Modifier, starModifier: Modifier = Modifier, filledStars: Int, starCount: Int, onClick: () -> Unit) {
    Row(
        modifier = modifier.adClickable(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Stars are numbered from 1, so with filledStars 3 and starCount 5, stars 1 to 3 take the
        // active tint and stars 4 and 5 the inactive one; a starCount of 0 or less draws nothing,
        // and a filledStars above starCount fills every star.
        for (starNumber in 1..starCount) {
            RatingStar(
                modifier = starModifier,
                filled = starNumber <= filledStars,
            )
            // The gap goes only between stars, so five stars get four 1dp spacers and no trailing
            // gap.
            if (starNumber != starCount) {
                Spacer(modifier = Modifier.width(1.dp))
            }
        }
    }
}

@Composable
private fun RatingStar(modifier: Modifier = Modifier, filled: Boolean) {
    Icon(
        painter = painterResource(id = R.drawable.moloco_star),
        contentDescription = "rating star",
        modifier = modifier,
        tint = if (filled) ActiveStarColor else InactiveStarColor,
    )
}

@Composable
internal fun SmallRatingBar(
    modifier: Modifier = Modifier,
    filledStars: Int,
    starCount: Int,
    onClick: () -> Unit,
) {
    RatingRow(
        modifier = modifier,
        starModifier = Modifier.size(12.dp),
        filledStars = filledStars,
        starCount = starCount,
        onClick = onClick,
    )
}

@Composable
internal fun SpacerPreview() {
    Spacer(modifier = Modifier.size(80.dp))
}

@Composable
internal fun LargeRatingBar(
    modifier: Modifier = Modifier,
    filledStars: Int,
    starCount: Int,
    onClick: () -> Unit,
) {
    RatingRow(
        modifier = modifier,
        starModifier = Modifier.size(15.dp),
        filledStars = filledStars,
        starCount = starCount,
        onClick = onClick,
    )
}
