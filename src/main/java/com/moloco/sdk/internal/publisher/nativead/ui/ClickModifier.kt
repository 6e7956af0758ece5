/*
 * Adds click handling to a modifier only when a handler is given; with null, the modifier is
 * returned unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

internal fun Modifier.clickableIfPresent(onClick: (() -> Unit)?): Modifier {
    return if (onClick != null) {
        clickable(onClick = onClick)
    } else {
        this
    }
}
