/*
 * Carries one of two follow-up actions for a CutoutActivity, picked by the mode given at
 * construction: mode 0 starts a cutout with the activity's current model type, and any other mode
 * hides the feedback container and uploads the cutout record for the current result.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.welvelix.photoeditor.ai.ResultInfo;

public final class CutoutResultRunnable implements Runnable {
    public final int mode;
    public final CutoutActivity activity;

    public CutoutResultRunnable(CutoutActivity cutoutActivity, int i) {
        this.mode = i;
        this.activity = cutoutActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        CutoutActivity cutoutActivity = this.activity;
        switch (i) {
            case 0:
                cutoutActivity.startCutout(cutoutActivity.modelType);
                return;
            default:
                cutoutActivity.binding.viewFeedbackContainer.llFeedBackContainer.setVisibility(View.GONE);
                // With no result yet there is nothing to upload, so only the hiding takes effect.
                ResultInfo resultInfo = cutoutActivity.resultInfo;
                if (resultInfo != null) {
                    cutoutActivity.uploadCutoutRecord(resultInfo.resultUrl, resultInfo.taskId);
                    return;
                }
                return;
        }
    }
}
