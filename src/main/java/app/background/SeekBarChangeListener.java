/*
 * Feeds slider changes into the fragment's background bitmap loading; the start and stop of touch
 * tracking are ignored.
 */
package app.background;

import com.warkiz.tickseekbar.TickSeekBar;

import app.log2.Logger;
import com.warkiz.tickseekbar.SeekParams;

public final class SeekBarChangeListener implements com.warkiz.tickseekbar.OnSeekChangeListener {
    public final EditCanvasFragment fragment;

    @Override
    public final void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public final void onSeeking(SeekParams params) {
        // Changes made in code still trigger a load unless the progress is 0, so a reset to 0 from
        // code does not reload.
        if (params.fromUser || params.progress != 0) {
            Logger logger = EditCanvasFragment.LOG;
            fragment.loadBackgroundBitmap(params.progress);
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
    }

    public SeekBarChangeListener(EditCanvasFragment fragment) {
        this.fragment = fragment;
    }
}
