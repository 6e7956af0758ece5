/*
 * Names the two functions of the change-background screen, Background and Border, by label string
 * resource.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum ChangeBackgroundFunItem {
    Background(R.string.background),
    Border(R.string.border);
    private int funName;

    ChangeBackgroundFunItem(int funName) {
        this.funName = funName;
    }

    public int getFunName() {
        return funName;

    }

    /**
     * Changes the label on the shared enum constant itself, so every user of that constant sees
     * the new resource.
     */
    public void setFunName(int funName) {
        this.funName = funName;
    }
}
