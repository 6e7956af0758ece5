/*
 * Two plain constants, ALL_LAYOUTS and LOCAL, with no attached data.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.layout;

public enum LayoutType {
    ALL_LAYOUTS,
    LOCAL,
}
