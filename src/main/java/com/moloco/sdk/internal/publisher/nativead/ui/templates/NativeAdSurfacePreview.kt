/*
 * Renders the shared NativeAdSurfacePreviews content inside MaterialTheme as a private preview
 * composable.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
private fun NativeAdSurfacePreview() {
    MaterialTheme(content = NativeAdSurfacePreviews.previewContent)
}
