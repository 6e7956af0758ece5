/*
 * Lists the two canvas option groups, ratio and border, each holding the string resource used as
 * its label.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.canvas;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum CanvasGroupType {
    RATIO(R.string.ratio),
    BORDER(R.string.border);
    final int txtRes;

    CanvasGroupType(int textRes) {
        this.txtRes = textRes;
    }

    public int getTxtRes() {
        return txtRes;
    }
}
