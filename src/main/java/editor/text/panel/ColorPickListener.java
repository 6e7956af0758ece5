/*
 * Handles a color chosen from the color picker. It sets the transparency slider back to full,
 * clears the preset color selection (-1), stores the color on the panel, tells the text tool with
 * position -1, and applies it to the panel.
 */
package editor.text.panel;

import app.colorpicker.SelectionListener;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.TextToolCallback;

public final class ColorPickListener implements WatermarkAdapter.WatermarkListener, SelectionListener {

    public final EditorPanel host;

    public ColorPickListener(EditorPanel host) {
        this.host = host;
    }

    @Override
    public final void onSelected(int color) {
        EditorPanel panel = host;

        panel.transparencySeekBar.setProgress(100.0F);
        // -1 means no preset swatch is selected, because this color came from the custom picker.
        panel.textColorAdapter.setSelectedPosition(-1);
        panel.textColor = color;
        EditorPanel.TextItemListener itemListener = panel.itemListener;
        if (itemListener != null) {
            ((TextToolCallback) itemListener).onTextColorChanged(color, -1);
        }
        // The panel's preview is updated even when there is no listener.
        panel.setTextColor(panel.textColor);
    }
}
