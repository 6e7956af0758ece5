/*
 * Catalogues the built-in filters, each with a preview drawable, a label, a default adjust value
 * and a pro flag. The label comes in one of two forms. NO_FILTER uses a string resource and leaves
 * textName null. Every other entry carries a literal name such as "MK01" and leaves textRes at 0,
 * so callers must check which label is set. The three-argument constructors delegate with the pro
 * flag set to false.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum FilterType {
    /**
     * Original
     */
    NO_FILTER(R.drawable.filter_original, R.string.original, 0),

    /**
     * These lookup filters are labelled with literal strings rather than string resources, so
     * their labels do not change with the locale.
     */
    LOOKUP_BS01(R.drawable.filter_bs01_lookup_bright, "BRIGHT", 0),
    LOOKUP_BS02(R.drawable.filter_bs02_lookup_warm, "WARM", 0),
    LOOKUP_BS03(R.drawable.filter_bs03_lookup_cool, "COOl", 0),
    LOOKUP_BS04(R.drawable.filter_bs04_lookup_dramatic, "DRAMATIC", 0),
    LOOKUP_BS05(R.drawable.filter_bs05_lookup_dramatic_warm, "DM-WARM", 0),
    LOOKUP_BS06(R.drawable.filter_bs06_lookup_dramatic_cool, "DM-COOl", 0),
    LOOKUP_BS07(R.drawable.filter_bs07_lookup_moon, "MOON", 0),
    LOOKUP_BS08(R.drawable.filter_bs08_lookup_silver_tone, "SILVER", 0),
    LOOKUP_BS09(R.drawable.filter_bs09_lookup_noir, "NOIR", 0),

    /**
     * Gamma
     */
    GAMMA(R.drawable.filter_mk01_gamma_48, "MK01", 48),
    /**
     * Contrast
     */
    CONTRAST(R.drawable.filter_mk02_contrast_64, "MK02", 64),
    /**
     * Posterize
     */
    POSTERIZE(R.drawable.filter_mk03_posterize_47, "MK03", 47),
    /**
     * WhiteBalance
     */
    WHITE_BALANCE(R.drawable.filter_mk04_white_balance_44, "MK04", 44, true),
    /**
     * Saturation
     */
    SATURATION(R.drawable.filter_mk05_saturation_20, "MK05", 20, true),
    /**
     * Sepia
     */
    SEPIA(R.drawable.filter_mk06_sepia_27, "MK06", 27, true),

    /**
     * Look up amatorka
     */
    LOOKUP_AMATORKA(R.drawable.filter_og01_lookup_amatorka, "OG01", 0),
    /**
     * Blend chroma key
     */
    BLEND_CHROMA_KEY(R.drawable.filter_og02_blend_chroma_key, "OG02", 0),
    /**
     * Blend lighten
     */
    BLEND_LIGHTEN(R.drawable.filter_og03_blend_lighten, "OG03", 0),
    /**
     * Blend overlay
     */
    BLEND_OVERLAY(R.drawable.filter_og04_blend_overlay, "OG04", 0),
    /**
     * Blend exclusion
     */
    BLEND_EXCLUSION(R.drawable.filter_og05_blend_exclusion, "OG05", 0),
    /**
     * Blend screen
     */
    BLEND_SCREEN(R.drawable.filter_og06_blend_screen, "OG06", 0),

    /**
     * Lookup FD1
     */
    LOOKUP_FD1(R.drawable.filter_fd01_lookup, "FD01", 0, true),
    /**
     * Lookup FD2
     */
    LOOKUP_FD2(R.drawable.filter_fd02_lookup, "FD02", 0, true),
    /**
     * Lookup FD3
     */
    LOOKUP_FD3(R.drawable.filter_fd03_lookup, "FD03", 0, true),
    /**
     * Lookup FD4
     */
    LOOKUP_FD4(R.drawable.filter_fd04_lookup, "FD04", 0, true),
    /**
     * Lookup FD5
     */
    LOOKUP_FD5(R.drawable.filter_fd05_lookup, "FD05", 0, true),

    /**
     * Bilateral blur
     */
    BILATERAL_BLUR(R.drawable.filter_hs01_bilateral_blur_50, "HS01", 50),
    /**
     * Vibrance
     */
    VIBRANCE(R.drawable.filter_hs02_vibrance_63, "HS02", 63),
    /**
     * Bulge Distortion
     */
    BULGE_DISTORTION(R.drawable.filter_hs03_bulge_distortion_60, "HS03", 60),
    /**
     * Gaussian Blur
     */
    GAUSSIAN_BLUR(R.drawable.filter_hs04_gaussian_blur_80, "HS04", 80),
    /**
     * Pixelation
     */
    PIXELATION(R.drawable.filter_hs05_pixelation_10, "HS05", 10),
    /**
     * Zoom blur
     */
    ZOOM_BLUR(R.drawable.filter_hs06_zoom_blur, "HS06", 0),
    /**
     * Toon
     */
    TOON(R.drawable.filter_dw01_toon_20, "DW01", 20),
    /**
     * Blend Add
     */
    BLEND_ADD(R.drawable.filter_dw03_blend_add, "DW03", 0),
    /**
     * Blend Color Blend
     */
    BLEND_COLOR(R.drawable.filter_dw04_blend_color, "DW04", 0),
    /**
     * Sketch
     */
    SKETCH(R.drawable.filter_dw05_sketch, "DW05", 0),
    /**
     * CGA ColorSpace
     */
    CGA_COLORSPACE(R.drawable.filter_dw06_cga_color_space, "DW06", 0),

    /**
     * Closes the constant list; new filters go above this semicolon.
     */
    ;

    private final int imageRes;

    /**
     * Not final because only the resource-id constructors assign it; it stays 0 for entries named
     * by a string.
     */
    private int textRes;

    /**
     * Assigned only by the String constructors, so it is null for NO_FILTER.
     */
    private String textName;

    /**
     * Default strength of the filter: 0 for 26 of the 38 entries and as high as 80 for
     * GAUSSIAN_BLUR; GAMMA, for example, carries 48.
     */
    private final int adjustValue;

    /**
     * True only for the entries built with true as the fourth argument: WHITE_BALANCE, SATURATION,
     * SEPIA and LOOKUP_FD1 through LOOKUP_FD5.
     */
    private final boolean isProResource;

    FilterType(int imageRes, int textRes, int adjustValue) {
        this(imageRes, textRes, adjustValue, false);
    }

    public int getAdjustValue() {
        return adjustValue;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * Returns null for NO_FILTER; pair it with getTextRes, which returns 0 for every other entry.
     */
    public String getTextName() {
        return textName;
    }

    /**
     * Nonzero only for NO_FILTER, the single entry built from a string resource.
     */
    public int getTextRes() {
        return textRes;
    }

    public boolean isProResource() {
        return isProResource;
    }

    FilterType(int imageRes, int textRes, int adjustValue, boolean isProResource) {
        this.imageRes = imageRes;
        this.textRes = textRes;
        this.adjustValue = adjustValue;
        this.isProResource = isProResource;
    }

    /**
     * Used by every named entry that is not pro; passes false for isProResource.
     */
    FilterType(int imageRes, String textName, int adjustValue) {
        this(imageRes, textName, adjustValue, false);
    }

    FilterType(int imageRes, String textName, int adjustValue, boolean isProResource) {
        this.imageRes = imageRes;
        this.textName = textName;
        this.adjustValue = adjustValue;
        this.isProResource = isProResource;
    }
}
