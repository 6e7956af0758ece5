/*
 * Renders a design-time preview of both native ad button styles under MaterialTheme. They are
 * stacked in a column: the fixed-size download button, a 10 dp spacer, then the full-width link
 * button. Both buttons carry the same label.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun ButtonAdPreview() {
    MaterialTheme {
        Column {
            DownloadButton(
                text = "Download Now",
                onClick = {
                    throw NotImplementedError()
                },
            )

            Spacer(Modifier.size(10.dp))

            SmallLinkButton(
                text = "Download Now",
                onClick = {},
            )
        }
    }
}
