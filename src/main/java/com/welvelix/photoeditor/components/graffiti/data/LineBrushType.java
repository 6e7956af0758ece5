/*
 * Five line brush styles: normal, dotted, stroke, neon and mosaic.
 */
package com.welvelix.photoeditor.components.graffiti.data;

/**
 * 线性笔刷类型
 */
public enum LineBrushType {
    NORMAL,
    DOTTED,
    STROKE,
    NEON,
    MOSAIC
}
