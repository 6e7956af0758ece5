/*
 * Builds a ComposeView whose content is the given composable, wrapped by ScaffoldContent in a
 * Material theme and given a fill-size Modifier.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

/**
 * Factory for creating ComposeView instances for native ads.
 */
fun createComposeView(
    context: Context,
    content: @Composable (Modifier) -> Unit,
): ComposeView {
    val composeView = ComposeView(context)
    // setContent only records the content, and composition happens once the view is attached to a
    // window.
    composeView.setContent {
        ScaffoldContent(content)
    }
    return composeView
}
