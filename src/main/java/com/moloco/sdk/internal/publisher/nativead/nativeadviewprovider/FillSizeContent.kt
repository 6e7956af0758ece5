/*
 * Calls the content lambda with Modifier.fillMaxSize(), so the content fills the space its parent
 * gives it.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun FillSizeContent(
    content: @Composable (Modifier) -> Unit,
) {
    content(Modifier.fillMaxSize())
}
