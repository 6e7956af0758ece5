/*
 * Names the five mosaic styles that MosaicData presets point to.
 */
package com.welvelix.photoeditor.components.mosaic.data;

public enum MosaicType {
    BLUR,
    GRID,
    TRIANGLE,
    HEXAGON,
    IMAGE
}
