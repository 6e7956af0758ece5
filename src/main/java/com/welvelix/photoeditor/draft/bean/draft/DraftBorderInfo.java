/*
 * Three integer border settings saved with a draft: inner, outer and rounding values. They all
 * start at 0, and any int passed to a setter is stored without a range check.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

@Keep
public class DraftBorderInfo {
    private int innerData;
    private int outerValue;
    private int roundData;

    public int getInnerData() {
        return innerData;
    }

    public int getOuterValue() {
        return outerValue;
    }

    public int getRoundData() {
        return roundData;
    }

    public void setInnerData(int innerData) {
        this.innerData = innerData;
    }

    public void setOuterValue(int outerValue) {
        this.outerValue = outerValue;
    }

    public void setRoundData(int roundData) {
        this.roundData = roundData;
    }
}
