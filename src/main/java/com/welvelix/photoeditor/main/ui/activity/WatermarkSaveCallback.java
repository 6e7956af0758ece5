/*
 * Handles the save of EditToolBarActivity's watermarked bitmap. When the save completes, it
 * records the saved path, clears isSaving, hides the saving view and posts a c_2 task of kind 22
 * with this callback after 600 ms.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import app.layout.task.SaveBitmapTask;

public final class WatermarkSaveCallback implements SaveBitmapTask.SaveCallback {

    public final EditToolBarActivity activity;

    public WatermarkSaveCallback(EditToolBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(String path) {
        EditToolBarActivity.LOG.debug("==> save bitmap with watermark completed");
        activity.savedResultPath = path;
        activity.isSaving = false;
        // savingView may be null, in which case the hide is skipped.
        if (activity.savingView != null) {
            activity.savingView.setVisibility(View.GONE);
        }

        activity.mainHandler.postDelayed(new com.smaato.sdk.core.openmeasurement.c_2(this, 22), 600);
    }

    @Override
    public void onStart() {
        // Only logs, and changes no state before the save completes.
        EditToolBarActivity.LOG.debug("==> do start save bitmap with watermark");
    }
}
