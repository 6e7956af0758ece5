/*
 * Preview that shows an empty Surface inside MaterialTheme. It draws no ad content and does not
 * call NativeMedium.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun NativeMediumPreview() {
    MaterialTheme {
        Surface {
        }
    }
}
