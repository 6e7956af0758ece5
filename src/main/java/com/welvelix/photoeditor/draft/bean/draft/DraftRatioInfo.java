/*
 * Holds a width and height ratio pair that is fixed once the constructor sets it; neither part is
 * checked, so zero or negative values are kept as given.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

@Keep
public class DraftRatioInfo {

    private final int ratioWidth;
    private final int ratioHeight;

    public DraftRatioInfo(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    public int getRatioHeight() {
        return ratioHeight;
    }

    public int getRatioWidth() {
        return ratioWidth;
    }
}
