/*
 * Routes the blur panel's two outcomes back to the editing activity. Closing dismisses the BLUR
 * panel with false as the second argument, and applying hands over the resulting bitmap tagged as
 * BLUR.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import app.blur.BlurEditFragment;

import com.welvelix.photoeditor.main.model.MainItemType;

public final class MakerEditBlurListener implements BlurEditFragment.BlurListener {

    public final MakerEditActivity activity;

    public MakerEditBlurListener(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.closeEditPanel(MainItemType.BLUR, false);
    }

    @Override
    public void onApply(Bitmap bitmap) {
        activity.applyEditedBitmap(bitmap, MainItemType.BLUR);
    }
}
