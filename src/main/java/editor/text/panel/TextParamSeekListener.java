package editor.text.panel;

import app.widget.seekbar.SeekBarChangeListener;
import app.widget.seekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

final class TextParamSeekListener implements SeekBarChangeListener {

    private final EditorPanel editor;

    TextParamSeekListener(EditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekParams seekParams) {
        // Unlike letter spacing, line spacing is reported unscaled: progress 12 reaches the
        // listener as 12.0f.
        editor.lineSpacing = seekParams.progress;
        if (editor.itemListener != null) {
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
