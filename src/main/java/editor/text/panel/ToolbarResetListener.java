/*
 * Click handler for text panel reset actions, chosen by actionId. Action 0 clears the watermark
 * selections and sends the panel's current background, color, font, alpha, shadow and contour to
 * the text tool. Any other id sets transparency back to full and switches from the color palette
 * to the function container.
 */
package editor.text.panel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.TextToolCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

public final class ToolbarResetListener implements View.OnClickListener {
    public final int actionId;
    public final EditorPanel owner;

    public ToolbarResetListener(EditorPanel owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EditorPanel panel = owner;
        switch (actionId) {
            case 0:
                // -1 clears both watermark selections. The content adapter then redraws, so no row
                // is highlighted.
                panel.selectedTitleIndex = -1;
                panel.selectedContentIndex = -1;
                WatermarkAdapter watermarkAdapter = panel.watermarkContentAdapter;
                watermarkAdapter.selectedPosition = -1;
                watermarkAdapter.notifyDataSetChanged();
                EditorPanel.TextItemListener itemListener = panel.itemListener;
                if (itemListener != null) {
                    // The background is cleared with a transparent drawable. The panel's reset
                    // flag, alpha and color index are passed along with it.
                    ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
                    boolean layoutDirty = panel.bgReset;
                    int bgAlpha = panel.bgAlpha;
                    int bgSelectedIndex = panel.bgColorIndex;
                    ((TextToolCallback) itemListener).onTextBackgroundChanged(drawable, layoutDirty, bgAlpha, bgSelectedIndex, null);
                    ((TextToolCallback) panel.itemListener).onBackgroundReset();
                    int textColor = panel.textColor;
                    int colorPosition = panel.colorPosition;
                    ((TextToolCallback) panel.itemListener).onTextColorChanged(textColor, colorPosition);
                }
                // The panel's own color view is refreshed whether or not there is a listener.
                panel.refreshColor();
                FontDataItem selectedFont = panel.selectedFont;
                // The font is sent again only when the panel has a selected font.
                if (selectedFont != null) {
                    ((TextToolCallback) panel.itemListener).onFontSelected(selectedFont);
                }
                EditorPanel.TextItemListener itemListener1 = panel.itemListener;
                // Alpha, shadow and contour are each sent only when a listener is set, in this
                // order.
                if (itemListener1 != null) {
                    int textAlpha = panel.textAlpha;
                    ((TextToolCallback) itemListener1).onAlphaChanged(textAlpha);
                }
                EditorPanel.TextItemListener itemListener3 = panel.itemListener;
                if (itemListener3 != null) {
                    boolean shadowEnabled = panel.shadowEnabled;
                    ((TextToolCallback) itemListener3).onShadowChanged(shadowEnabled);
                }
                EditorPanel.TextItemListener itemListener4 = panel.itemListener;
                if (itemListener4 != null) {
                    boolean contourEnabled = panel.contourEnabled;
                    ((TextToolCallback) itemListener4).onContourChanged(contourEnabled);
                }
                return;
            default:
                // Other ids set transparency back to 100, hide the palette and show the main
                // function container.
                panel.transparencySeekBar.setProgress(100.0F);
                panel.colorPaletteView.setVisibility(View.GONE);
                panel.funContainer.setVisibility(View.VISIBLE);
                return;
        }
    }
}
