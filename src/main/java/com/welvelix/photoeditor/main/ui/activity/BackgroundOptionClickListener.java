/*
 * Handles two buttons of the change-background screen by mode. Mode 0 commits the palette colour
 * as the new background and restores the editing layout. Any other mode undoes a ratio change and
 * then shows the bottom layout.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

public final class BackgroundOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final ChangeBackgroundActivity activity;

    public BackgroundOptionClickListener(ChangeBackgroundActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The present drawable is saved as the original first, because the next line
                // overwrites it with a new ColorDrawable of the chosen colour.
                activity.originalBackgroundImageDrawable = activity.presentBackgroundImageDrawable;
                activity.presentBackgroundImageDrawable = new ColorDrawable(activity.paletteColor);
                activity.binding.cutRlTopBar.setVisibility(View.VISIBLE);
                activity.binding.viewBackgroundPalette.setVisibility(View.GONE);
                activity.binding.rlBackgroundAdjust.setVisibility(View.VISIBLE);
                activity.binding.llBottomLayout.setVisibility(View.VISIBLE);
                activity.adjustEditViewScale(activity.binding.llBottomLayout);
                break;
            default:
                // This is a reference comparison. If the ratio object is still the original,
                // nothing is reapplied. Otherwise the original ratio is restored and applied with
                // false before the bottom layout is shown.
                if (activity.currentRatioInfo == activity.originalRatioInfo) {
                    activity.showBottomLayout();
                } else {
                    activity.currentRatioInfo = activity.originalRatioInfo;
                    activity.applyRatio(activity.originalRatioInfo, false);
                    activity.showBottomLayout();
                }
                break;
        }
    }
}
