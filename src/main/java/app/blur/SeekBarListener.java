/*
 * Connects the tick seek bar to the blur editor. While the bar moves, the level is stored in
 * fragment.blurSize and shown in blurSizeText. Both touch start and touch release ask
 * generateBlurBitmap to redraw with the current model and the stored level.
 */
package app.blur;

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

public final class SeekBarListener implements OnSeekChangeListener {
    public final BlurEditFragment fragment;

    public SeekBarListener(BlurEditFragment blurEditFragment) {
        this.fragment = blurEditFragment;
    }

    @Override // com.warkiz.tickseekbar.OnSeekChangeListener
    public final void onSeeking(SeekParams seekEvent) {
        // A progress of 0 set by code, not by the user, is ignored and leaves blurSize as it was.
        // A user move to 0 still goes through.
        if (!seekEvent.fromUser && seekEvent.progress == 0) {
            return;
        }
        BlurEditFragment blurEditFragment = this.fragment;
        int i = seekEvent.progress;
        blurEditFragment.blurSize = i;
        // The level is formatted into a string resource, so level 7 is passed as the argument 7.
        blurEditFragment.blurSizeText.setText(String.format(blurEditFragment.getResources().getString(R.string.vote_activity_sel_index), Integer.valueOf(i)));
    }

    @Override // com.warkiz.tickseekbar.OnSeekChangeListener
    public final void onStartTrackingTouch(TickSeekBar tickSeekBar) {
        this.fragment.generateBlurBitmap(this.fragment.currentBlurModel, this.fragment.blurSize);
    }

    @Override // com.warkiz.tickseekbar.OnSeekChangeListener
    public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        // On release the blur is rebuilt with the last level recorded by onSeeking.
        this.fragment.generateBlurBitmap(this.fragment.currentBlurModel, this.fragment.blurSize);
    }
}
