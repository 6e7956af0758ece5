/*
 * Each kind carries a lower-case key that getName() returns; that key is separate from the
 * constant's Java name and its ordinal.
 */
package com.welvelix.photoeditor.main.ui.view.homebanner;

/**
 * Kinds of home and start-edit banners. Callers switch on the ordinal (1 background, 2 poster, 3
 * font, 4 sticker), so the order must stay as it is.
 */
public enum BannerType {
    /**
     * CUTOUT has ordinal 0 and FOTOWEB 5; a constant inserted before another shifts every later
     * ordinal by one.
     */
    CUTOUT("cutout"),
    BACKGROUND("background"),
    POSTER("poster"),
    FONT("font"),
    STICKER("sticker"),
    FOTOWEB("fotoweb");

    private final String name;

    BannerType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
