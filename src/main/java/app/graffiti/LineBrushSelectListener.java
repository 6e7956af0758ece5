/*
 * Reaches the graffiti fragment through two casts: host.colorChangeListener to ColorPickerState,
 * and its editor's lineAdapter to GraffitiPickListener. That fragment gets the brush; then the
 * colour list scrolls to the selected colour. Each half has its own guard, so either can run
 * alone.
 */
package app.graffiti;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.graffiti.data.LineBrushItem;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;

import app.graffiti.GraffitiEditFragment;

/**
 * A line brush was picked in the brush grid of ColorPickerHost: the graffiti editor draws with
 * its shape and switches to the line brush, and the colour strip scrolls back to the selected
 * colour.
 */
public final class LineBrushSelectListener implements LineBrushAdapter.LineBrushListener {
    public final ColorPickerHost host;
    public final CenterLayoutManager layoutManager;
    public final ColorPickerHost.ColorGroupHolder groupHolder;

    public LineBrushSelectListener(ColorPickerHost host, CenterLayoutManager layoutManager, ColorPickerHost.ColorGroupHolder groupHolder) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.groupHolder = groupHolder;
    }

    @Override
    public void onBrushSelected(LineBrushItem item, int position) {
        // A null listener passes the cast and skips the brush update; any other type throws
        // ClassCastException.
        ColorPickerState state = (ColorPickerState) host.colorChangeListener;
        if (state != null && state.editor.lineAdapter != null) {
            GraffitiEditFragment fragment = ((GraffitiEditFragment.GraffitiPickListener) state.editor.lineAdapter).fragment;
            // The item is stored and set as the brush shape before selectLineBrush switches to it.
            fragment.currentLineBrushItem = item;
            fragment.drawView.setBrushShape(item);
            fragment.selectLineBrush();
        }
        ColorPickerAdapter colors = host.backgroundAdapter;
        // A missing adapter or a negative selectedPosition skips the scroll.
        if (colors != null && colors.selectedPosition >= 0) {
            layoutManager.smoothScrollToPosition(groupHolder.colorList, new RecyclerView.State(), colors.selectedPosition);
        }
    }
}
