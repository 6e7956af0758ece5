/*
 * Passes letter-spacing seek bar drags to the editor panel, storing the raw progress as
 * charSpacing and sending a scaled value to the item listener while the thumb moves.
 */
package editor.text.panel;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

final class LetterSpacingSeekListener implements OnSeekChangeListener {

    private final EditorPanel editor;

    LetterSpacingSeekListener(EditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        editor.charSpacing = seekParams.progress;
        if (editor.itemListener != null) {
            // The listener gets progress divided by 100: progress 25 is sent as 0.25, while
            // charSpacing keeps 25.
            editor.itemListener.onLetterSpacingChanged((float) seekParams.progress / 100);
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {

    }
}
