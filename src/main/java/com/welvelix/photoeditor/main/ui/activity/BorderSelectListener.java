/*
 * Applies a border chosen in the change-background border list. The item is recorded on the
 * activity and pushed to the edit view. The size seek bar and its label are then set up to match
 * the item's style. Background borders use a maximum of 100. Line borders use a maximum of 25 when
 * scaled, with the label showing four times the stored size, or a maximum of 100 otherwise.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import tracking.EventTracker;
import changebackground.ui.BorderAdapter;
import border.BorderItem;
import border.LineBorderStyle;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BorderSelectListener implements BorderAdapter.BorderListener {
    public final ChangeBackgroundActivity activity;

    public BorderSelectListener(ChangeBackgroundActivity activity) {
        this.activity = activity;
    }
    
    public final void applyBorderItem(BorderItem borderItem) {
        // A null item changes nothing, not even the tracking event.
        if (borderItem == null) {
            return;
        }
        EventTracker.getInstance().trackEvent("CLK_UseBorder", null);
        ChangeBackgroundActivity activity = this.activity;
        // The mask over the border size controls is hidden once any border is applied.
        activity.binding.tvBorderMask.setVisibility(View.GONE);
        // The item is stored before the switch because every branch below reads it back through
        // customizeBorderItem.
        activity.customizeBorderItem = borderItem;
        activity.editView.setChangeBgBroderItem(borderItem);
        // a line size of 5 is shown as 1
        int minSizeLabel = 1;
        switch (activity.customizeBorderItem.type) {
            case BG:
                // A BG item without bgStyle leaves the seek bar and label as they were.
                if (activity.customizeBorderItem.bgStyle != null) {
                    activity.binding.seekBorderSize.setMax(100.0F);
                    activity.binding.seekBorderSize.setProgress(activity.customizeBorderItem.bgStyle.size);
                    activity.binding.tvBorderSize.setText(String.format(activity.getResources().getString(R.string.remove_brush_size),
                            Integer.valueOf(activity.customizeBorderItem.bgStyle.size)));
                }
                break;
            case ALL:
            case LINE: {
                LineBorderStyle lineBorder = activity.customizeBorderItem.lineStyle;
                if (lineBorder != null) {
                    if (lineBorder.scaled) {
                        activity.binding.seekBorderSize.setMax(25.0F);
                        TextView tvBorderSize = activity.binding.tvBorderSize;
                        String format = activity.getResources().getString(R.string.remove_brush_size);
                        int size = activity.customizeBorderItem.lineStyle.size;
                        // The label scales by four to match the bar's maximum of 25: size 10 shows
                        // 40, size 25 shows 100, and size 5 shows 1.
                        tvBorderSize.setText(String.format(format, size != 5 ? size * 4 : minSizeLabel));
                    } else {
                        activity.binding.seekBorderSize.setMax(100.0F);
                        TextView tvBorderSize = activity.binding.tvBorderSize;
                        String format = activity.getResources().getString(R.string.remove_brush_size);
                        int size = activity.customizeBorderItem.lineStyle.size;
                        // Unscaled sizes are shown as stored, so size 30 shows 30, except that 5
                        // shows 1.
                        tvBorderSize.setText(String.format(format, size != 5 ? size : minSizeLabel));
                    }
                    // The seek bar takes the raw stored size, not the label value, for both scaled
                    // and unscaled styles.
                    activity.binding.seekBorderSize.setProgress(activity.customizeBorderItem.lineStyle.size);
                }
                break;
            }
            // Other border types still apply the item but leave the size controls untouched.
            default:
                break;
        }
    }
}
