/*
 * Handles two clicks on the background-change screen, chosen by action. Action 0 hides the
 * palette, shows the top bar, adjust row and bottom layout again, and restores the original
 * background. Any other action applies the current ratio and shows the bottom layout.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

public final class BackgroundClickListener implements View.OnClickListener {
    public final int action;

    public final ChangeBackgroundActivity activity;

    public BackgroundClickListener(ChangeBackgroundActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChangeBackgroundActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.binding.cutRlTopBar.setVisibility(View.VISIBLE);
                activity.binding.viewBackgroundPalette.setVisibility(View.GONE);
                activity.binding.rlBackgroundAdjust.setVisibility(View.VISIBLE);
                activity.binding.llBottomLayout.setVisibility(View.VISIBLE);
                // The present drawable is reset to the original before it is set on the root view,
                // so any palette choice is discarded.
                activity.presentBackgroundImageDrawable = activity.originalBackgroundImageDrawable;
                activity.binding.editRootView.setBackground(activity.presentBackgroundImageDrawable);
                // The scale is recomputed against the bottom layout that was just made visible.
                activity.adjustEditViewScale(activity.binding.llBottomLayout);
                return;
            default:
                // The assignment runs first, so originalRatioInfo and currentRatioInfo are equal
                // when applyRatio receives the value.
                activity.applyRatio(activity.originalRatioInfo = activity.currentRatioInfo, false);
                activity.showBottomLayout();
                return;
        }
    }
}
