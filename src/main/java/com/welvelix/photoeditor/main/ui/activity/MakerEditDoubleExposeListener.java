/*
 * Routes the double-expose fragment's three outcomes back to the maker edit activity. Apply hands
 * the new bitmap on under the DOUBLE_EXPOSE type. Dismiss reopens the single photo picker. Close
 * leaves the panel, after a tip when nothing was edited.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import app.assets.UiUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Handles double-expose results, cancel and close for the maker edit activity.
 */
public final class MakerEditDoubleExposeListener implements DoubleExposeFragment.DoubleExposeCallback {
    public final MakerEditActivity activity;
    public MakerEditDoubleExposeListener(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onApply(Bitmap newBitmap, boolean isEquivalent) {
        // isEquivalent is not read, so every result, changed or not, goes to applyEditedBitmap
        // tagged DOUBLE_EXPOSE.
        activity.applyEditedBitmap(newBitmap, MainItemType.DOUBLE_EXPOSE);

    }

    @Override
    public final void onDismiss() {
        // Cancelling reopens the single photo picker with request code 19 to pick another photo.
        PhotosSingleSelectorActivity.start(activity, "double_expose", true, true, false, 19);
    }

    @Override
    public final void onClose(boolean isNotEdited) {
        // Only a local alias of the activity field; both the toast and the close below run on the
        // same activity.
        MakerEditActivity activity1 = activity;
        // A close with no edits shows the no-object tip first, and the function is left in both
        // cases.
        if (isNotEdited) {
            UiUtils.showToast(activity1, activity1.getString(R.string.tv_motion_no_object_tip));
        }
        activity1.closeEditPanel(MainItemType.DOUBLE_EXPOSE, false);
    }
}
