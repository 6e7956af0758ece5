/*
 * Runs once after layout so the function cutout activity can recompute its image rectangle, then
 * unregisters itself.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.ViewTreeObserver;

import app.log2.Logger;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FunctionCutoutActivity activity;

    public GlobalLayoutListener(FunctionCutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {

        Logger logger = FunctionCutoutActivity.LOG;
        activity.updateImageRealRect();
        // Removing the listener stops the recomputation from running again on every later layout
        // pass.
        activity.contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
