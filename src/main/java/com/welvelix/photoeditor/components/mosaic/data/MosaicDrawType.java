/*
 * Names the two brush modes: applying mosaic or erasing it.
 */
package com.welvelix.photoeditor.components.mosaic.data;

public enum MosaicDrawType {
    MOSAIC,
    ERASER
}
