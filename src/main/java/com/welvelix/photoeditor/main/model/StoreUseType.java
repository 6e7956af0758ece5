/*
 * Six store use kinds, with NONE meaning no specific kind.
 */
package com.welvelix.photoeditor.main.model;

public enum StoreUseType {
    NONE,
    BACKGROUND,
    STICKER,
    FONT,
    LAYOUT,
    FILTER,
    ;
}
