/*
 * Receives the double exposure panel's results for the edit screen. An applied bitmap is put into
 * the edit and the view is refreshed, except that a pro result is dropped while EditState reports
 * busy. Cancelling reopens the single photo picker for double exposure, and closing removes the
 * panel, first showing a no-object toast when flagged.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import editstate.EditState;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.assets.UiUtils;

public final class MelsaLioCallback implements DoubleExposeFragment.Listener {
    public final MakerEditActivity activity;

    public MelsaLioCallback(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEffectApplied(Bitmap bitmap, boolean isPro) {
        MakerEditActivity activity = this.activity;
        // Non-pro bitmaps always apply. For example, a pro result that arrives while busy is true
        // changes nothing.
        if (!isPro) {
            activity.applyEditedBitmap(bitmap, MainItemType.DOUBLE_EXPOSE);
            activity.refreshEditView();
        } else if (!EditState.getInstance().busy) {
            activity.applyEditedBitmap(bitmap, MainItemType.DOUBLE_EXPOSE);
            activity.refreshEditView();
        }
    }

    @Override
    public final void onCanceled() {
        PhotosSingleSelectorActivity.start(this.activity, "double_expose", true, true, false, 19);
    }

    @Override
    public final void onClosed(boolean noObjectFound) {
        MakerEditActivity activity = this.activity;
        // The toast is shown before the panel closes; without the flag, only the close runs.
        if (noObjectFound) {
            activity.getClass();
            UiUtils.showToast(activity, activity.getString(R.string.tv_motion_no_object_tip));
        }
        activity.closeEditPanel(MainItemType.DOUBLE_EXPOSE, false);
    }
}
