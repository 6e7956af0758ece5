/*
 * Actions offered after a result is saved, each with an icon drawable id, a label string id and a
 * recommend flag, all fixed at construction.
 */
package com.welvelix.photoeditor.main.model;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum SaveResultMoreFunType {

    /**
     * EDIT takes its label from the croppylib R class rather than the app's R class.
     */
    EDIT(R.drawable.ic_vector_photo_result_edit, com.elvalia.croppylib.R.string.edit, false),
    LAYOUT(R.drawable.ic_vector_photo_result_collage, R.string.layout, false),
    /**
     * ENHANCE is the only constant whose recommend flag is true.
     */
    ENHANCE(R.drawable.ic_vector_photo_result_enhance, R.string.enhance_title, true),
    TEMPLATE(R.drawable.ic_vector_photo_result_template, R.string.poster, false),
    CUTOUT(R.drawable.ic_vector_photo_result_cutout, R.string.cutout, false),
    REMOVE(R.drawable.ic_vector_photo_result_remove, R.string.text_removal, false);

    private final int drawableRes;
    private final int textRes;
    private final boolean isRecommend;

    SaveResultMoreFunType(int drawableRes, int textRes, boolean isRecommend) {
        this.drawableRes = drawableRes;
        this.textRes = textRes;
        this.isRecommend = isRecommend;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public boolean isRecommend() {
        return isRecommend;
    }
}
