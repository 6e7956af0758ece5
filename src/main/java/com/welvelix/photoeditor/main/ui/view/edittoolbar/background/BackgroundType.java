/*
 * Background kinds a saved selection can restore, matched by name() ignoring case.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import androidx.annotation.Keep;

@Keep
public enum BackgroundType {
    NONE,
    SOLID_COLOR,
    GRADIENT,
    REPEAT,
    NORMAL
}
