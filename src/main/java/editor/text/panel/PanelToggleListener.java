/*
 * Handles two text panel actions. Alignment tabs set the line alignment, or the text direction, on
 * the panel and on the current text through TextToolCallback. run() turns the contour option on or
 * off, shows or hides its picker, and reports the new state.
 */
package editor.text.panel;

import com.welvelix.photoeditor.poster.model.TextArrangeType;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextAlignType;

import app.photoeditor.sticker.TextSticker;

import android.text.Layout;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.TextToolCallback;

public final class PanelToggleListener implements TextAlignAdapter.TextAlignListener, EditorPanel.TextActionCallback {
    public final EditorPanel host;

    public PanelToggleListener(EditorPanel host) {
        this.host = host;
    }

    /**
     * An alignment tab was tapped: left, centre and right align the text sticker's lines;
     * horizontal and vertical set how its text is arranged.
     */
    @Override
    public final void onTextAlignmentSelected(TextAlignType item) {
        EditorPanel panel = host;
        // Any other listener type is treated as none, so only the panel is updated.
        TextToolCallback callback = panel.itemListener instanceof TextToolCallback ? (TextToolCallback) panel.itemListener : null;
        Layout.Alignment alignment = null;
        switch (item) {
            case LEFT:
                // ALIGN_NORMAL follows the text direction, so it is the left edge in left-to-right
                // text; ALIGN_OPPOSITE is the other edge.
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case CENTER:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case RIGHT:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case HORIZONTAL:
            case VERTICAL: {
                // The panel is updated even when no sticker is selected.
                TextArrangeType arrangeType = item == TextAlignType.VERTICAL ? TextArrangeType.VERTICAL : TextArrangeType.HORIZONTAL;
                panel.setTextDirectionType(arrangeType);
                TextSticker sticker = callback == null ? null : callback.sticker();
                if (sticker != null) {
                    sticker.textArrangeType = arrangeType;
                    sticker.updateAll();
                }
                // Returns early so that a direction change leaves the line alignment as it was.
                return;
            }
        }
        // If the item matches none of the cases, alignment is still null when it is passed on.
        panel.setTextAlignType(alignment);
        if (callback != null) {
            callback.applyAlignment(alignment);
        }
    }

    @Override
    public final void run() {
        EditorPanel panel = host;
        // XOR-assigning true flips the flag and gives back its new value: false becomes true and
        // shows the picker.
        boolean visible = panel.contourEnabled ^= true;
        // 0 is View.VISIBLE and 8 is View.GONE.
        panel.contourSelectView.setVisibility(visible ? 0 : 8);
        EditorPanel.TextItemListener itemListener = panel.itemListener;
        if (itemListener != null) {
            boolean contourEnabled = panel.contourEnabled;
            ((TextToolCallback) itemListener).onContourChanged(contourEnabled);
        }
    }
}
