/*
 * Names three layout theme shapes as plain constants.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.layout;

public enum LayoutThemeType {
    SLANT_LAYOUT,
    STRAIGHT_LAYOUT,
    IRREGULAR_LAYOUT,
    ;
}
