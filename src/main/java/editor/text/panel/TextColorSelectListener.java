/*
 * Applies a solid colour chosen in SolidBgAdapter to the text editor panel. It sets opacity to
 * full, writes the colour and position into EditorPanel's fields, notifies the panel's item
 * listener, sets the text colour and logs a tracking event. The fields are written first, so the
 * listener sees the new textColor and colorPosition.
 */
package editor.text.panel;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import tracking.EventTracker;

public final class TextColorSelectListener implements SolidBgAdapter.SolidBgListener {

    public final EditorPanel editor;

    public TextColorSelectListener(EditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onColorSelected(Drawable drawableColor, int position) {
        // Choosing a solid colour resets opacity to full before the colour is applied.
        editor.transparencySeekBar.setProgress(100);
        editor.colorPosition = position;
        // The drawable must be a ColorDrawable; any other kind throws ClassCastException here.
        editor.defaultTextColor = ((ColorDrawable) drawableColor).getColor();
        editor.textColor = ((ColorDrawable) drawableColor).getColor();
        // Every colour pick clears contentChanged.
        editor.contentChanged = false;
        if (editor.itemListener != null) {
            editor.itemListener.onColorChange(editor.textColor, editor.colorPosition);
        }
        editor.setTextColor(editor.textColor);
        EventTracker.getInstance().trackEvent("CLK_UseTextColor", null);
    }
}
