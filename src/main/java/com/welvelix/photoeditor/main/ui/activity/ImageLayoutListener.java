/*
 * On the first layout pass it sees, runs the on-device cutout of the activity's background bitmap,
 * then unregisters itself so it fires only once.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.ViewTreeObserver;

public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CutoutRequestListener requestListener;

    public ImageLayoutListener(CutoutRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public final void onGlobalLayout() {
        requestListener.activity.cutoutLocally(requestListener.activity.mBackgroundBitmap);
        requestListener.activity.cutoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
