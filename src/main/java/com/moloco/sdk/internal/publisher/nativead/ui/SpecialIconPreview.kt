/*
 * Previews SpecialIcon with rating 3 inside MaterialTheme, passing the bare Modifier so no sizing
 * or padding is added.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun SpecialIconPreview() {
    MaterialTheme {
        SpecialIcon(modifier = Modifier, rating = 3)
    }
}
