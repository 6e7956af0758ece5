/*
 * Two picture quality choices, HIGH and NORMAL, each holding the label string resource id that
 * getTypeRes returns.
 */
package com.welvelix.photoeditor.main.hd.configs;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum PictureQualityType {
    HIGH(R.string.picture_quality_high),
    NORMAL(R.string.picture_quality_normal);

    private final int typeRes;
    PictureQualityType(int typeRes) {
        this.typeRes = typeRes;
    }

    public int getTypeRes() {
        return typeRes;
    }
}
