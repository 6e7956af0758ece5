/*
 * Renders NativeAdSurface with a border, no-op click and impression handlers, and a container that
 * ignores its argument and shows two sample texts.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/*
    Simple preview examples
 */
@Composable
internal fun TemplateSampleContent() {
    NativeAdSurface(
        showBorder = true,
        onClick = {},
        onImpression = {},
        container = { _ ->
            Text(text = "adfd as aass asdsa dasd asasd a ds asd s")
            Text(text = "adfd ")
        }
    )
}
