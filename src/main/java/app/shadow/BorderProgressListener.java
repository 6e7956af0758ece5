/*
 * Passes drags of the border seek bar to the toolbar. While seeking, it shows the current progress
 * in borderTextView and sends it to onFramePaddingChanged.
 */
package app.shadow;

import com.welvelix.photoeditor.main.ui.activity.ScrapbookSliderCallback;
import com.warkiz.tickseekbar.TickSeekBar;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

/**
 * 框边距调节
 */
public final class BorderProgressListener implements OnSeekChangeListener {


    public final ShadowBorderToolBar toolBar;

    public BorderProgressListener(ShadowBorderToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public final void onStartTrackingTouch(TickSeekBar view) {
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        // 框边距
        if (toolBar.frameListener != null) {
            // Nothing happens, not even the label update, unless a frame listener is set; that
            // listener must be a ScrapbookSliderCallback for the cast below.
            if (toolBar.borderTextView != null) {
                toolBar.borderTextView.setText(String.valueOf(seekParams.progress));
            }

            ((ScrapbookSliderCallback) toolBar.frameListener).onFramePaddingChanged(seekParams.progress);
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar view) {
    }
}
