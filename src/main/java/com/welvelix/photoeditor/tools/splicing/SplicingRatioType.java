/*
 * Enumerates the splice aspect ratios, each pairing an icon drawable with integer width and height
 * parts. SQUARE and ONE2ONE both have a 1:1 ratio and differ only in their icon.
 */
package com.welvelix.photoeditor.tools.splicing;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum SplicingRatioType {
    SQUARE(R.drawable.ic_vector_ratio_square, 1, 1),
    ONE2ONE(R.drawable.ic_vector_splice_ratio_1_1, 1, 1),
    FOUR2THREE(R.drawable.ic_vector_splice_ratio_4_3, 4, 3),
    SIXTEEN2NINE(R.drawable.ic_vector_splice_ratio_16_9, 16, 9);

    /**
     * The values are set once by the constructor and exposed only through getters.
     */
    private int drawableRes;
    private int width;
    private int height;

    SplicingRatioType(int drawableRes, int width, int height) {
        this.drawableRes = drawableRes;
        this.width = width;
        this.height = height;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
