/*
 * Two output image formats, each tied through getTypeRes to its label string resource id.
 */
package com.welvelix.photoeditor.main.model;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum ImageFormatType {

    PNG(R.string.image_format_png),

    JPEG(R.string.image_format_jpeg);

    private final int typeRes;

    ImageFormatType(int typeRes) {
        this.typeRes = typeRes;
    }

    public int getTypeRes() {
        return typeRes;
    }
}
