/*
 * Premium features for a banner, each pairing an icon drawable id with a text string id.
 */
package com.welvelix.photoeditor.main.model;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum ProBannerType {
    /**
     * values() follows this declaration order, not the numbers in the drawable names, so
     * PRO_STICKER with its 07 icon comes second.
     */
    PRO_POSTER(R.drawable.ic_vector_pro_01_poster , R.string.pro_poster_text),
    PRO_STICKER(R.drawable.ic_vector_pro_07_sticker , R.string.pro_sticker_text),
    PRO_LAYOUT(R.drawable.ic_vector_pro_03_layout , R.string.pro_layout_text),
    PRO_NO_ADS(R.drawable.ic_vector_pro_05_no_ads , R.string.pro_no_ads),
    PRO_FILTER(R.drawable.ic_vector_pro_02_filter , R.string.pro_filter_text),
    PRO_BG(R.drawable.ic_vector_pro_06_bg , R.string.pro_bg_text),
    PRO_FONT(R.drawable.ic_vector_pro_04_font , R.string.pro_font_text);

    private final int drawableRes;
    private final int textRes;

    ProBannerType(int drawableRes, int textRes) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
