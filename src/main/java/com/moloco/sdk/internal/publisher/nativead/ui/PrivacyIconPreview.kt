/*
 * Shows PrivacyIcon in the IDE preview inside MaterialTheme, with a click handler that does
 * nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PrivacyIconPreview() {
    MaterialTheme {
        PrivacyIcon(onClick = {})
    }
}
