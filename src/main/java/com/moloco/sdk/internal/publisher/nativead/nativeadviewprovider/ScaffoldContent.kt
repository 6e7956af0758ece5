/*
 * Wraps the content in MaterialTheme, then gives it a fill-size modifier through FillSizeContent
 * so Material styling applies.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ScaffoldContent(
    content: @Composable (Modifier) -> Unit,
) {
    MaterialTheme {
        FillSizeContent(content)
    }
}
