/*
 * Turns the eraser size seek bar into size updates for the toolbar's view model and item listener.
 * A drag sets eraserAdjusting to true on start and false on release. Each change posts a
 * PanelState only when the user made it, but always notifies the listener. The listener's last
 * flag is true on start and while seeking, and false on release.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import com.warkiz.tickseekbar.TickSeekBar;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import tracking.EventTracker;
import app.label.StickerViewModel;

public final class SizeSeekBarListener implements OnSeekChangeListener {

    public final AdjustToolBarView host;

    public SizeSeekBarListener(AdjustToolBarView host) {
        this.host = host;
    }

    // Eraser size is 15 + 2 * progress
    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
        AdjustToolBarView self = this.host;
        self.adjustViewModel.eraserAdjusting.setValue(Boolean.FALSE);
        if (self.adjustItemListener != null) {
            self.adjustItemListener.onEraserSizeChanged(seekBar.getProgress() * 2 + 15, true, false);
        }

        EventTracker.getInstance().trackEvent("ACT_AdjustSizeEraserStkr", null);
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        // Example: progress 0 gives size 15, and progress 20 gives 15 + 40 = 55.
        int progress = seekParams.progress * 2 + 15;
        boolean fromUser = seekParams.fromUser;

        AdjustToolBarView self = this.host;
        if (fromUser) {
            self.adjustViewModel.panelState.setValue(new StickerViewModel.PanelState(true, progress));
        }

        // Unlike the panel update above, this runs for programmatic changes too.
        if (self.adjustItemListener != null) {
            self.adjustItemListener.onEraserSizeChanged(progress, true, true);
        }

    }

    @Override
    public final void onStartTrackingTouch(TickSeekBar seekBar) {
        AdjustToolBarView self = this.host;
        self.adjustViewModel.eraserAdjusting.setValue(Boolean.TRUE);
        if (self.adjustItemListener != null) {
            self.adjustItemListener.onEraserSizeChanged(seekBar.getProgress() * 2 + 15, true, true);
        }

    }
}
