/*
 * Two constants with no fields; BRUSH has ordinal 0 and ERASER has ordinal 1.
 */
package com.welvelix.photoeditor.components.cutout.data;

/**
 * What a stroke on the cut-out draw view does: add to the kept area, or take from it.
 */
public enum CutoutEditType {
    BRUSH,
    ERASER
}
