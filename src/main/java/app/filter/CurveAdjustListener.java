/*
 * Reacts to taps on the adjust tool list and to curve control-point moves for one FilterModelItem.
 * A tap on the curves entry switches the visible panels to the curves editor. A tap on any other
 * tool shows the seek bar. If the tool changed, it also moves the selection, saves the old slider
 * value and sets the slider up for the new tool. Each tap is then reported to EventTracker, with
 * the event name picked by list position.
 */
package app.filter;

import android.view.View;

import com.welvelix.photoeditor.components.adjust.AdjustOperationType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.view.CurvesAdjustView;

import app.adjust.AdjustItemData;
import app.ui.adjust.AdjustToolAdapter.OnToolClickListener;
import tracking.EventTracker;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Handles clicks on the adjust tool list and touches on the curves view of a
 * {@link FilterModelItem}, switching the visible panels and tracking the events.
 */
public final class CurveAdjustListener implements CurvesAdjustView.OnCurveChangeListener, OnToolClickListener {
    /**
     * Model whose views, adapter, item list and selection index this listener reads and changes
     * directly.
     */
    public final FilterModelItem filterItem;

    public CurveAdjustListener(FilterModelItem filterItem) {
        this.filterItem = filterItem;
    }

    @Override
    public final void onCurveChanged(float x, float y) {
        // Delegates to the static handler, which runs the point update against this listener's
        // model item.
        FilterModelItem.onCurvesControlPointChanged(filterItem, x, y);
    }

    @Override
    public final void onItemClick(AdjustItemData adjustItem, int position) {
        // The item is looked up by position in the model's own list, while the operation type is
        // read from the clicked argument.
        AdjustItemData currentAdjustItem = filterItem.adjustItems.get(position);

        if (adjustItem.operationType == AdjustOperationType.SHOW_ADJUST_PANEL) {
            filterItem.curvesContainer.setVisibility(View.VISIBLE);
            filterItem.seekBarContainer.setVisibility(View.GONE);
            filterItem.mainContainer.setVisibility(View.GONE);
            EventTracker.getInstance().trackEvent("CLK_Curve", null);
        } else {
            filterItem.seekBarContainer.setVisibility(View.VISIBLE);
            // Tapping the tool that is already selected only keeps the seek bar visible, so the
            // stored value and slider setup stay as they are.
            if (position != filterItem.adjustSelectedIndex) {
                int lastSelectedIndex = filterItem.adjustSelectedIndex;
                filterItem.adjustSelectedIndex = position;

                currentAdjustItem.selected = true;
                filterItem.adjustAdapter.notifyItemChanged(position);
                // A negative previous index is skipped. Otherwise the slider's current progress is
                // saved into the previous tool before the seek bar is reset for the new one.
                if (lastSelectedIndex >= 0) {
                    filterItem.adjustItems.get(lastSelectedIndex).selected = false;
                    filterItem.adjustItems.get(lastSelectedIndex).value = filterItem.seekBarView.getProgress();
                    filterItem.adjustAdapter.notifyItemChanged(lastSelectedIndex);
                }

                filterItem.seekBarView.setMinProgress(currentAdjustItem.min);
                filterItem.seekBarView.setMaxProgress(currentAdjustItem.max);
                // A tool with a negative minimum, such as -100 to 100, turns on center mode, and a
                // minimum of 0 turns it off.
                filterItem.seekBarView.setCenterModeEnable(currentAdjustItem.min < 0);

                int progress = currentAdjustItem.value;
                currentAdjustItem.applyValue(progress);

                // Positive values get an explicit plus sign, so 25 shows as +25, while -10 and 0
                // show as -10 and 0.
                if (currentAdjustItem.value > 0) {
                    filterItem.adjustValueLabel.setText(
                            String.format("%s", "+" + currentAdjustItem.value));
                } else {
                    filterItem.adjustValueLabel.setText(String.valueOf(currentAdjustItem.value));
                }
                filterItem.seekBarView.setProgress(progress / 2);

                // A non-zero value gives the reset icon and text their selected look.
                if (currentAdjustItem.value != 0) {
                    filterItem.resetIcon.setImageResource(R.drawable.ic_ad_reset);
                    filterItem.resetText.setTextColor(filterItem.getResources().getColor(R.color.text_selected_color));
                }
                EventTracker.getInstance().trackEvent("ACT_ClickSwitchTypeAdjust", null);
            }
        }

        // Position 0 sends no per-tool event. This switch runs after both the curves branch and
        // the slider branch, even when the same tool was tapped again.
        if (position >= 1) {
            switch (position) {
                case 1: // brightness
                    EventTracker.getInstance().trackEvent("CLK_Brightness", null);
                    break;
                case 2: // contrast
                    EventTracker.getInstance().trackEvent("CLK_Contrast", null);
                    break;
                case 3: // warmth
                    EventTracker.getInstance().trackEvent("CLK_Warmth", null);
                    break;
                case 4: // saturation
                    EventTracker.getInstance().trackEvent("CLK_Saturation", null);
                    break;
                case 5: // hue
                    EventTracker.getInstance().trackEvent("CLK_Hue", null);
                    break;
                case 6: // highlight
                    EventTracker.getInstance().trackEvent("CLK_HighLight", null);
                    break;
                case 7: // shadow
                    EventTracker.getInstance().trackEvent("CLK_Shadow", null);
                    break;
                case 8: // vignette
                    EventTracker.getInstance().trackEvent("CLK_Vignette", null);
                    break;
                case 9: // sharpen
                    EventTracker.getInstance().trackEvent("CLK_Sharpen", null);
                    break;
            }
        }
    }
}
