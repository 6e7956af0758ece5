/*
 * Passes drags of the shadow seek bar to the toolbar. While seeking, it writes the progress into
 * shadowTextView and sends it to onFrameSpacingChanged, the same call that setShadowProgress
 * makes.
 */
package app.shadow;

import com.welvelix.photoeditor.main.ui.activity.ScrapbookSliderCallback;
import com.warkiz.tickseekbar.TickSeekBar;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

/**
 * 阴影调节
 */
public final class ShadowProgressListener implements OnSeekChangeListener {


    public final ShadowBorderToolBar toolBar;

    public ShadowProgressListener(ShadowBorderToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public final void onStartTrackingTouch(TickSeekBar view) {
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        // The label and the callback both wait for a frame listener, which must be a
        // ScrapbookSliderCallback or the cast throws.
        if (toolBar.frameListener != null) {
            if (toolBar.shadowTextView != null) {
                toolBar.shadowTextView.setText(String.valueOf(seekParams.progress));
            }

            ((ScrapbookSliderCallback) toolBar.frameListener).onFrameSpacingChanged(seekParams.progress);
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar view) {
    }
}
