/*
 * Handles adjust seek bar progress. A user drag writes the value into the selected adjust item and
 * reapplies the adjust filters, and each change with an item selected refreshes the reset icon,
 * the reset text colour and the progress label. When an ad closes, the fragment notifies and
 * dismisses.
 */
package app.filter.listener;

import com.welvelix.photoeditor.components.adjust.view.SeekBarView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.adjust.AdjustItemData;
import ads.helper.AdManager;
import tracking.EventTracker;

/**
 * 调节进度监听
 */
public final class AdjustSeekListener implements SeekBarView.OnSeekBarProgressListener, AdManager.AdCloseCallback {
    public final FilterAdjustFragment fragment;

    public AdjustSeekListener(FilterAdjustFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When the ad closes, however it ended, the fragment reports its favorites and dismisses.
     */
    @Override
    public void onResult(boolean completedNormally) {
        fragment.notifyAndDismiss();
    }

    @Override
    public void onProgressChanged(int progress, boolean fromUser) {
        FilterAdjustFragment.logger.debug("EditFilterAndAdjustFragment === progress = " + progress + " fingerTouch = " + fromUser);

        FilterAdjustFragment fragment = this.fragment;

        int index = fragment.selectedAdjustIndex;
        // A negative selectedAdjustIndex means no adjust item is chosen, so nothing is applied and
        // the reset button and label are left as they are.
        if (index < 0) {
            return;
        }

        // Only user drags change the item and fire the tracking event; a progress change that does
        // not come from the user only updates the display below.
        if (fromUser) {
            if (index >= 0) {
                AdjustItemData currentItem = (AdjustItemData) fragment.adjustItems.get(index);
                currentItem.applyValue(progress);
                fragment.applyAdjustFilters();
            }

            EventTracker.getInstance().trackEvent("ACT_ProgressAdjust", null);
        }

        // The reset button reads the seek bar's own progress, not the reported value. For example,
        // progress 0 shows the normal icon and the unselected colour, and any other value shows
        // the highlighted ones.
        if (fragment.adjustSeekBar.getProgress() != 0) {
            fragment.adjustResetIcon.setImageResource(R.drawable.ic_ad_reset);
            fragment.adjustResetText.setTextColor(fragment.getResources().getColor(R.color.text_selected_color, null));
        } else {
            fragment.adjustResetIcon.setImageResource(R.drawable.ic_ad_reset_normal);
            fragment.adjustResetText.setTextColor(fragment.getResources().getColor(R.color.text_unselect_color, null));
        }

        fragment.adjustProgressText.setText(String.valueOf(progress));
    }
}
