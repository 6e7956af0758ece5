/*
 * Handles color picks from page 0 of the brush pager. It applies the chosen color to the graffiti
 * fragment's draw view and keeps the previous color in lastSelectedColor. If a line brush is
 * current, it reapplies that brush's shape and marks it selected in the pager. Finally it calls
 * selectLineBrush on the fragment.
 */
package app.graffiti;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.welvelix.photoeditor.components.graffiti.data.LineBrushItem;

import app.graffiti.GraffitiEditFragment;

public final class ColorPickerState implements ColorPickerHost.ColorChangeListener {

    public final ColorPickerSelector editor;

    public ColorPickerState(ColorPickerSelector colorPickerSelector) {
        this.editor = colorPickerSelector;
    }

    @Override
    public final void onColorSelected(String str, Drawable drawable) {
        // The fragment is reached only through the selector's lineAdapter, so that field must hold
        // a GraffitiPickListener.
        GraffitiEditFragment fragment = ((GraffitiEditFragment.GraffitiPickListener) this.editor.lineAdapter).fragment;
        // Picks are ignored until the fragment has its brush pager adapter.
        if (fragment.brushPagerAdapter != null) {
            // The cast requires the drawable to be a ColorDrawable.
            int color = ((ColorDrawable) drawable).getColor();
            fragment.lastSelectedColor = fragment.selectedColor;
            fragment.selectedColor = color;
            int paintColor = fragment.selectedColor;
            fragment.drawView.applyColor(paintColor, str);
            LineBrushItem lineBrushItem = fragment.currentLineBrushItem;
            if (lineBrushItem != null) {
                fragment.drawView.setBrushShape(lineBrushItem);
                fragment.brushPagerAdapter.selectBrush(fragment.currentLineBrushItem);
            }
            fragment.selectLineBrush();
        }
    }
}
