/*
 * Passes line-spacing seek bar drags to the editor panel, storing the progress as lineSpacing and
 * sending it to the item listener while the thumb moves.
 */
package editor.text.panel;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

final class TextParamSeekListener implements OnSeekChangeListener {

    private final EditorPanel editor;

    TextParamSeekListener(EditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        editor.lineSpacing = seekParams.progress;
        if (editor.itemListener != null) {
            // Unlike letter spacing there is no scaling, so progress 25 is sent as 25.0.
            editor.itemListener.onLineSpacingChanged((float) seekParams.progress);
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {

    }
}
