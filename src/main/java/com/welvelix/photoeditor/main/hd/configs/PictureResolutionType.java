/*
 * Six resolution choices from 4096 down to 720, declared largest first, each holding a label
 * string id and the number its name shows.
 */
package com.welvelix.photoeditor.main.hd.configs;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum PictureResolutionType {
    P4096(R.string.picture_resolution_4096, 4096),
    P3000(R.string.picture_resolution_3000, 3000),
    P2160(R.string.picture_resolution_2160, 2160),
    P1536(R.string.picture_resolution_1536, 1536),
    P1080(R.string.picture_resolution_1080, 1080),
    P720(R.string.picture_resolution_720, 720);

    private final int typeRes;
    /**
     * The number matches the constant name, so P1536 returns 1536 from getTypeValue, while
     * getTypeRes gives only the label id.
     */
    private final int typeValue;
    PictureResolutionType(int typeRes, int typeValue) {
        this.typeRes = typeRes;
        this.typeValue = typeValue;
    }

    public int getTypeRes() {
        return typeRes;
    }

    public int getTypeValue() {
        return typeValue;
    }
}
