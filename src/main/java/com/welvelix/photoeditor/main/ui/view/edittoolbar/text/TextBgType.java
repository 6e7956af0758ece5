/*
 * Names the two text background fill modes, solid and gradient, each paired with the string
 * resource id of its label.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.text;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum  TextBgType {

    SOLID(R.string.solid),
    GRADIENT(R.string.gradient);

    private final int stringId;

    TextBgType(int stringId) {
        this.stringId = stringId;
    }

    public int getStringId() {
        return stringId;
    }
}
