/*
 * Passes seek bar progress to BackgroundModelItem.updateBackgroundBlur; touch start and touch stop
 * are ignored.
 */
package app.background.ui;

import android.annotation.SuppressLint;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

// Applies the blur level chosen on the seek bar.
public final class BackgroundSeekBarListener implements OnSeekChangeListener {
    public final BackgroundModelItem item;

    public BackgroundSeekBarListener(BackgroundModelItem item) {
        this.item = item;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onSeeking(SeekParams seekParams) {
        boolean touched = seekParams.fromUser;
        int progress = seekParams.progress;
        // User drags apply every value, but a change that does not come from the user applies only
        // when it is non-zero, so a programmatic reset to 0 does not call the update.
        if (touched || progress != 0) {
            BackgroundModelItem.updateBackgroundBlur(item, progress);
        }
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
    }
}
