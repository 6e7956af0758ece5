/*
 * Names three layout-toolbar groups, each carrying a string resource for its label that getTxtRes
 * returns.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup;

import androidx.annotation.StringRes;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum LayoutGroupType {
    LAYOUT(R.string.layout),
    RATIO(R.string.ratio),
    FRAME(R.string.frame),
    ;


    int txtRes;

    LayoutGroupType(@StringRes int txtRes) {
        this.txtRes = txtRes;
    }

    public @StringRes
    int getTxtRes() {
        return txtRes;
    }
}
