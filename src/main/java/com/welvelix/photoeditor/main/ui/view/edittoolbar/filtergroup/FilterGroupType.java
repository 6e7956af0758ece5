/*
 * Names the two filter-toolbar groups, each holding the string resource for its label.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filtergroup;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum FilterGroupType {
    FILTER(R.string.filter),
    ADJUST(R.string.adjust),
    ;

    int txtRes;

    FilterGroupType(int txtRes) {
        this.txtRes = txtRes;
    }
}
