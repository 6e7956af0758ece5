/*
 * Three kinds of graffiti brush: line brush, picture brush and eraser.
 */
package com.welvelix.photoeditor.components.graffiti.data;

public enum GraffitiBrushType {
    /**
     * 线性笔刷
     */
    LINE_BRUSH,
    PIC_BRUSH, ERASER
}
