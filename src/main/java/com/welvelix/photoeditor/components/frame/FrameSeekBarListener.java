/*
 * Forwards a TickSeekBar's user-driven progress to the listener held by a FrameModelItem as an
 * adjust-progress change; touch start and stop do nothing.
 */
package com.welvelix.photoeditor.components.frame;

import com.warkiz.tickseekbar.TickSeekBar;

public final class FrameSeekBarListener implements com.warkiz.tickseekbar.OnSeekChangeListener {

    public final FrameModelItem frameItem;

    public FrameSeekBarListener(FrameModelItem frameModelItem) {
        frameItem = frameModelItem;
    }

    @Override
    public final void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public final void onSeeking(com.warkiz.tickseekbar.SeekParams seekParams) {
        // Progress changes not made by the user are dropped here, so the listener only hears about
        // drags.
        if (!seekParams.fromUser) {
            return;
        }
        // Read once into a local so the null check and the call use the same reference; with no
        // listener the change is discarded.
        FrameModelItem.OnFrameModeItemListener callback = frameItem.listener;
        if (callback != null) {
            callback.onAdjustProgressChanged(seekParams.progress);
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
    }
}
