/*
 * Recomputes the activity's image rectangle once the container's layout is known, then stops
 * listening.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.ViewTreeObserver;

public final class CutoutLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FunctionCutoutActivity activity;

    public CutoutLayoutListener(FunctionCutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.updateImageRealRect();
        // Removing itself here keeps later layout passes from calling updateImageRealRect again.
        activity.contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
