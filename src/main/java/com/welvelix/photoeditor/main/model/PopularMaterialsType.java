/*
 * Two kinds of popular material, stickers and backgrounds, with no data.
 */
package com.welvelix.photoeditor.main.model;

public enum PopularMaterialsType {
    STICKER,
    BACKGROUND
}
