/*
 * Enumerates the watermark template categories, each paired with the string resource id of its
 * label, which getStringId returns.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.text;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 水印分类模板
 * Watermark classification template
 */
public enum WatermarkType {

    BASIC(R.string.basic),
    BUBBLE(R.string.bubble),
    TIME(R.string.time),
    FESTIVAL(R.string.festival),
    SOCIAL(R.string.social);

    private final int stringId;

    WatermarkType(int stringId) {
        this.stringId = stringId;
    }

    public int getStringId() {
        return stringId;
    }
}
