/*
 * Three placement modes; PhotoLayoutItemBase starts every piece at CENTER_CROP.
 */
package com.welvelix.photoeditor.layout;

/**
 * How a piece's photo sits in its area: cropped to fill it (the start), fitted inside it after a
 * double tap, or moved by hand.
 */
public enum PieceState {
    CENTER_CROP,
    FIT_CENTER,
    MOVE
}
