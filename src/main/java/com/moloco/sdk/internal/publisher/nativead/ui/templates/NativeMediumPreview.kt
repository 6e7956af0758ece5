/*
 * Wraps the NativeMediumPreviews preview content in MaterialTheme to give a private preview
 * composable theme defaults.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
private fun NativeMediumPreview() {
    MaterialTheme(content = NativeMediumPreviews.previewContent)
}
