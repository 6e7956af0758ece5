/*
 * Mirrors a bottom sheet's movement into the change-background activity. On every slide step it
 * maps the offset to a sheet state on the root view, hands the root view the current window
 * positions of the adjust bar and the item pager, and then rescales the edit view. onStateChanged
 * is empty, so all syncing happens during the slide callbacks.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ChangeBackgroundSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ChangeBackgroundActivity activity;

    public ChangeBackgroundSheetCallback(ChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSlide(@NonNull View view, float fSlideOffset) {
        ChangeBackgroundActivity changeBackgroundActivity = this.activity;
        // Only the exact end offsets count as settled: 1.0 is expanded and 0.0 is collapsed. Any
        // value in between, such as 0.5, is reported as dragging.
        if (fSlideOffset == 1.0f) {
            changeBackgroundActivity.binding.viewRoot.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (fSlideOffset == 0.0f) {
            changeBackgroundActivity.binding.viewRoot.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            changeBackgroundActivity.binding.viewRoot.setState(BottomSheetBehavior.STATE_DRAGGING);
        }
        // Positions are re-read on each slide step because both views move with the sheet, so a
        // cached location would be stale after the first frame.
        int[] iArr = new int[2];
        changeBackgroundActivity.binding.rlBackgroundAdjust.getLocationInWindow(iArr);
        changeBackgroundActivity.binding.viewRoot.setToolsBarLocation(iArr);
        int[] iArr2 = new int[2];
        changeBackgroundActivity.binding.vpBackgroundItem.getLocationInWindow(iArr2);
        changeBackgroundActivity.binding.viewRoot.setStatusBarAdjustedLocation(changeBackgroundActivity, iArr2);
        // Rescaling comes last, after the root view has the new state and locations.
        changeBackgroundActivity.adjustEditViewScale(view);
    }

    @Override
    public final void onStateChanged(@NonNull View view, int newState) {
    }
}
