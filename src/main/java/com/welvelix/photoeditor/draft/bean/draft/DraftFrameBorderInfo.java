/*
 * Two progress values for a frame border saved in a draft, starting at 30 and 50. The setters
 * store any int without a check.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

@Keep
public class DraftFrameBorderInfo {

    private int progress = 30;
    private int shadowProgress = 50;

    public int getProgress() {
        return progress;
    }

    public int getShadowProgress() {
        return shadowProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setShadowProgress(int shadowProgress) {
        this.shadowProgress = shadowProgress;
    }
}
