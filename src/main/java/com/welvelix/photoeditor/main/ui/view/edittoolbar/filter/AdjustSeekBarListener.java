/*
 * Handles the filter tool's adjust seek bar. Dragging only rewrites the value label, and a
 * finished drag queues one render task on the single-thread executor: for every photo in ALL mode,
 * or for the current edit state otherwise.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;

import app.filter.FilterEditState;

/**
 * The adjust seek bar of the filter tool: while dragging the value label follows the bar; when
 * the drag ends the adjust values are rendered onto every photo (ALL) or the edited one (SINGLE).
 */
public final class AdjustSeekBarListener implements SeekBarView.OnSeekBarProgressListener, SeekBarView.OnSeekBarFinishedListener {

    public final FilterModelItem item;

    public AdjustSeekBarListener(FilterModelItem item) {
        this.item = item;
    }

    @Override
    public void onProgressChanged(int progress, boolean fromUser) {
        // Progress set in code leaves the label as it is.
        if (fromUser) {
            // Positive values get a sign: 12 gives "+12", 0 gives "0" and -5 gives "-5".
            item.adjustValueLabel.setText(progress > 0 ? "+" + progress : String.valueOf(progress));
        }
    }

    @Override
    public void onProgressFinished(int progress) {
        if (item.bitmapType == FilterModelItem.FilterBitmapType.ALL) {
            // The single-thread executor runs successive releases one at a time, in order.
            ThreadUtils.executeBySingle(new FilterAdjustTask(item, progress));
        } else {
            FilterEditState state = item.getAdjustCurrentData();
            // When there is no current state, the finished drag renders nothing.
            if (state != null) {
                ThreadUtils.executeBySingle(new FilterProcessTask(progress, state.bitmap, item));
            }
        }
    }
}
