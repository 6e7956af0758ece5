/*
 * Turns the background-transparency slider into an alpha value from 2 to 255. It stores the value
 * on the panel and sends it to the text being edited: the current poster text item when a poster
 * is being edited, otherwise the current text sticker on the edit view.
 */
package editor.text.panel;

import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.TextToolCallback;
import com.welvelix.photoeditor.poster.TextPosterItem;

import app.photoeditor.sticker.TextSticker;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public final class TextAlphaSeekListener implements OnSeekChangeListener {

    public final EditorPanel host;

    public TextAlphaSeekListener(EditorPanel host) {
        this.host = host;
    }

    @Override
    public final void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public final void onSeeking(SeekParams params) {

        int progress = params.progress;
        // Progress is clamped to at least 1. Example: 0 becomes 1, and 1 times 2.55 truncates to
        // an alpha of 2, so the background never becomes fully clear.
        if (progress <= 0) {
            progress = 1;
        }

        // scale the percentage to a 0-255 alpha value
        int alpha = (int) (progress * 2.55F);
        EditorPanel panel = host;
        panel.bgAlpha = alpha;
        EditorPanel.LOG.debug("onSeeking, mTextBgAlpha:" + panel.bgAlpha);

        EditorPanel.TextItemListener itemListener = panel.itemListener;
        if (itemListener != null) {
            int bgAlphaValue = panel.bgAlpha;
            EditToolBarActivity activity = ((TextToolCallback) itemListener).activity;
            // The poster item is updated only while the activity is in poster mode and editing.
            // Otherwise the sticker path is used, even in poster mode when not editing.
            if (activity.getMainItemType() == MainItemType.POSTER && activity.isPosterEditing) {
                TextPosterItem currentTextItemView = activity.posterView.getCurrentTextItemView();
                if (currentTextItemView != null) {
                    currentTextItemView.textBgAlpha = bgAlphaValue;
                    // The value is stored on the item and then redrawn; without the update call
                    // the change doesn't show.
                    currentTextItemView.updateTransform();

                }
            } else {
                TextSticker currTextSticker = activity.editRootView.getCurrTextSticker();
                if (currTextSticker != null) {
                    currTextSticker.textBgAlpha = bgAlphaValue;
                    // updateAll rebuilds the sticker so that it shows the new background alpha.
                    currTextSticker.updateAll();
                }
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
    }
}
