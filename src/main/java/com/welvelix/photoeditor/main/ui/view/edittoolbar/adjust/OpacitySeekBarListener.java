/*
 * Handles touches on the sticker opacity seek bar. While the user drags, onSeeking hands the seek
 * values to the current selection, if one exists, and tells the toolbar's item listener the new
 * opacity. Releasing the bar logs an analytics event.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import com.warkiz.tickseekbar.TickSeekBar;

import java.util.Optional;

import app.ui.listener.UpdateConsumer;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import tracking.EventTracker;

public final class OpacitySeekBarListener implements OnSeekChangeListener {

    public final AdjustToolBarView host;

    public OpacitySeekBarListener(AdjustToolBarView host) {
        this.host = host;
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
        EventTracker.getInstance().trackEvent("ACT_AdjustOpacityStkr", null);
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        // Changes made from code are ignored, so setting the bar programmatically does not feed
        // back into the sticker.
        if (seekParams.fromUser) {
            AdjustToolBarView toolBar = this.host;
            Optional.ofNullable(toolBar.adjustViewModel.selection.getValue())
                    .ifPresent(new UpdateConsumer(seekParams, 3));
            if (toolBar.adjustItemListener != null) {
                // Progress is divided by 100, so progress 75 sends 0.75f.
                toolBar.adjustItemListener.onOpacityChanged((float) seekParams.progress / (float) 100);
            }

        }
    }

    @Override
    public final void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
