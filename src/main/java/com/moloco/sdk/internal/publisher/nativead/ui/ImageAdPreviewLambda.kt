/*
 * Renders a design-time preview of the large and small ad icon composables under MaterialTheme.
 * They are stacked in a column, and both load the same remote image URL.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ImageAdPreview() {
    MaterialTheme {
        Column {
            DrawLargeAdIcon(
                imageUrl = "https://images.unsplash.com/photo-1526547541286-73a7aaa08f2a?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxleHBsb3JlLWZlZWR8Mnx8fGVufDB8fHx8fA%3D%3D&w=1000&q=80",
                onClick = {},
            )
            // The small icon gets a null handler, so the preview shows the no-click case next to
            // the large icon's no-op handler.
            DrawSmallAdIcon(
                imageUrl = "https://images.unsplash.com/photo-1526547541286-73a7aaa08f2a?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxleHBsb3JlLWZlZWR8Mnx8fGVufDB8fHx8fA%3D%3D&w=1000&q=80",
                onClick = null,
            )
        }
    }
}
