/*
 * Converts packed pixel values from a layout callback into dp position and size for a tracked
 * button. It reports a new button through onChange only when the size is non-zero and the result
 * differs from the original.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers

import android.content.res.Resources
import androidx.compose.ui.layout.m_2
import androidx.compose.ui.layout.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UiTracking
import z.d_2

/**
 * Uses [onChange] callback to update [buttonType] with position and size, read from the layout coordinates.
 */
class ButtonSizeLambda(
    private val buttonType: UiTracking.Layout.Button,
    private val onChange: (UiTracking.Layout.Button) -> Unit
) : (m_2) -> Unit {

    override operator fun invoke(it: m_2) {
        // Each pixel value is cut to an Int before it is divided by the system display density,
        // which gives a Float dp value.
        val positionXDp = (d_2.b(n_2.d(it)).toInt() / Resources.getSystem().displayMetrics.density)
        val positionYDp = (d_2.c(n_2.d(it)).toInt() / Resources.getSystem().displayMetrics.density)
        val position = UiTracking.Layout.Position(positionXDp, positionYDp)

        // The low 32 bits become the height and the high 32 bits the width. For example, high 200
        // and low 100 at density 2.0 give a width of 100 dp and a height of 50 dp.
        val height = ((it.c() and 0xffffffffL).toInt() / Resources.getSystem().displayMetrics.density)
        val width = (it.c() shr 32).toInt() / Resources.getSystem().displayMetrics.density
        val size = UiTracking.Layout.Size(width, height)

        val newButtonType = UiTracking.Layout.Button(buttonType.buttonType, position, size)

        // buttonType is never replaced, so every later measurement that differs from the original
        // fires onChange again.
        if (height > 0 && width > 0 && newButtonType != buttonType) {
            onChange(newButtonType)
        }
    }
}
