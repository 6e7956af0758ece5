/*
 * Handles the same panel callbacks as MelsaLioCallback, but an applied bitmap goes into the edit
 * whether or not it is pro, with no busy check and no refreshEditView call. Cancelling reopens the
 * double exposure photo picker. Closing shows the no-object toast when flagged, then closes the
 * panel.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.assets.UiUtils;

public final class MelsaLioListener implements DoubleExposeFragment.Listener {
    public final MakerEditActivity activity;

    public MelsaLioListener(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEffectApplied(Bitmap bitmap, boolean isPro) {
        this.activity.applyEditedBitmap(bitmap, MainItemType.DOUBLE_EXPOSE);
    }

    @Override
    public final void onCanceled() {
        PhotosSingleSelectorActivity.start(this.activity, "double_expose", true, true, false, 19);
    }

    @Override
    public final void onClosed(boolean noObjectFound) {
        MakerEditActivity activity = this.activity;
        // The flag only adds the toast; the panel closes either way.
        if (noObjectFound) {
            activity.getClass();
            UiUtils.showToast(activity, activity.getString(R.string.tv_motion_no_object_tip));
        }
        activity.closeEditPanel(MainItemType.DOUBLE_EXPOSE, false);
    }
}
