/*
 * Turns the opacity slider's progress into an 8-bit alpha, stores it on the owning EditorPanel,
 * passes it to the panel's listener when one is set, and shows the raw progress in the label.
 */
package editor.text.panel;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public final class OpacitySeekListener implements OnSeekChangeListener {
    public final EditorPanel owner;

    public OpacitySeekListener(EditorPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        // Scales by 2.55 and truncates: progress 100 gives 255, while 50 gives 127.5, stored as
        // 127.
        float v = (seekParams.progress * 2.55f);
        int progress2 = (int) v;
        EditorPanel textToolView = owner;
        textToolView.textAlpha = progress2;
        EditorPanel.TextItemListener textItemListener = textToolView.itemListener;
        // The listener must be an EditToolBarActivity.TextToolCallback, because the call casts it.
        if (textItemListener != null) {
            ((EditToolBarActivity.TextToolCallback) textItemListener).onAlphaChanged(progress2);
        }

        textToolView.opacityView.setText(String.valueOf(seekParams.progress));
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
    }
}
