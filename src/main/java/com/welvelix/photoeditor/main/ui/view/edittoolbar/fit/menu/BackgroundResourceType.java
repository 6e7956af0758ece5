/*
 * Lists seven kinds of background source as plain constants with no attached data.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu;

public enum BackgroundResourceType {
    STORE,
    BLUR,
    PICKER_COLOR,
    PALETTE_COLOR,
    COLOR,
    GRADIENT,
    RESOURCE,
}
