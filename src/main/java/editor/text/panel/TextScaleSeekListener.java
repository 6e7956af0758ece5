/*
 * Turns scale seek bar drags into text scale updates, sending progress divided by 100 to the item
 * listener: progress 150 becomes 1.5.
 */
package editor.text.panel;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

final class TextScaleSeekListener implements OnSeekChangeListener {

    private final EditorPanel editor;

    TextScaleSeekListener(EditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        float f = (float) seekParams.progress / 100;
        EditorPanel.LOG.debug("onSeekBarProgressListener progress = " + f);
        // While scaleSet is true the update is logged but not sent.
        if (editor.itemListener != null && !editor.scaleSet) {
            editor.itemListener.onTextScaleChanged(f);
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        // Releasing the thumb clears scaleSet, so the next drag reports again.
        editor.scaleSet = false;
    }
}
