/*
 * Lists the text alignment options, each paired with the drawable resource id of its toolbar icon,
 * which getImageRes returns.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.text;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum TextAlignType {

    HORIZONTAL(R.drawable.ic_vector_align_horizontal),
    VERTICAL(R.drawable.ic_vector_align_vertical),
    LEFT(R.drawable.ic_vector_align_left),
    CENTER(R.drawable.ic_vector_align_center),
    RIGHT(R.drawable.ic_vector_align_right);
    private final int imageRes;

    TextAlignType(int iconId) {
        this.imageRes = iconId;
    }

    public int getImageRes() {
        return imageRes;
    }
}
