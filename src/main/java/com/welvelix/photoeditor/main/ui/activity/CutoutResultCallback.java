/*
 * Handles the sticker view model's callbacks after a cut-out photo has been turned into a custom
 * sticker. On success it hides the cutout screen's progress overlay, shows a confirmation toast
 * and records an analytics event. On refresh it only hides the overlay. The screen is always
 * reached through the owner's activity field, so the owner must hold a live CutoutActivity whose
 * binding is inflated.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.welvelix.photoeditor.main.model.data.CustomStickerData;

import app.assets.UiUtils;
import app.label.StickerViewModel;
import tracking.EventTracker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Told by the custom-sticker task when the cut-out photo has been added to the stickers: the
 * progress goes away and the user is told.
 */
public final class CutoutResultCallback implements StickerViewModel.StickerListener {
    public final CutoutPhotoCallback owner;
    public final boolean keepSource;

    public CutoutResultCallback(CutoutPhotoCallback owner, boolean keepSource) {
        this.owner = owner;
        this.keepSource = keepSource;
    }

    @Override
    public final void onStickerAdded(CustomStickerData sticker) {
        CutoutActivity activity = owner.activity;
        activity.binding.rlProgressBarContainer.setVisibility(View.GONE);
        UiUtils.showToast(activity, activity.getString(R.string.cutout_added_sticker));
        EventTracker.getInstance().trackEvent("ACT_SuccessAddCutoutToSticker", null);
    }

    @Override
    public final void onRefresh() {
        owner.activity.binding.rlProgressBarContainer.setVisibility(View.GONE);
    }
}
