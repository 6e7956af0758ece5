/*
 * Hosts a private IDE preview that only renders SpacerPreview.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewWrapper() {
    SpacerPreview()
}
