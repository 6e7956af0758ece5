/*
 * Pairs a chosen frame item with an integer adjust progress for a saved draft; the progress starts
 * at 0 and the frame item stays null until set.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

@Keep
public class FrameDraftInfo {
    private DraftFrameItemInfo draftFrameItemInfo;
    private int frameAdjustProgress;

    public DraftFrameItemInfo getDraftFrameItemInfo() {
        return draftFrameItemInfo;
    }

    public int getFrameAdjustProgress() {
        return frameAdjustProgress;
    }

    public void setDraftFrameItemInfo(DraftFrameItemInfo draftFrameItemInfo) {
        this.draftFrameItemInfo = draftFrameItemInfo;
    }

    public void setFrameAdjustProgress(int frameAdjustProgress) {
        this.frameAdjustProgress = frameAdjustProgress;
    }
}
