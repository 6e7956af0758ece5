package app.background.ui;

import android.graphics.drawable.ColorDrawable;

import app.colorpicker.SelectionListener;
import app.global.BackgroundPrefs;

import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundChildAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;

// Applies a picked palette color as the background and records the choice.
public final class PaletteColorSelectListener implements SelectionListener, BackgroundChildAdapter.ChildListener {
    public final BackgroundModelItem item;

    public PaletteColorSelectListener(BackgroundModelItem item) {
        this.item = item;
    }

    @Override
    public void onSelected(int color) {
        BackgroundModelItem.OnBackgroundItemListener l = item.backgroundItemListener;
        // Without a listener the pick is dropped and nothing is recorded.
        if (l != null) {
            // Assumes the listener is a ToolBarCallback; any other type throws ClassCastException.
            EditToolBarActivity.ToolBarCallback c = (EditToolBarActivity.ToolBarCallback) l;
            EditToolBarActivity a = c.activity;
            a.gradientBackground = null;
            BackgroundData data = a.backgroundData;
            // Clears group and palette index so the state holds a plain palette color, not a
            // resource item.
            data.backgroundGroup = null;
            data.paletteIndex = -1;
            data.resourceType = BackgroundData.ResourceType.PALETTE;
            data.itemIndex = 0;
            // Pushes the same data object back so observers see the change.
            a.gradientViewModel.background.setValue(data);
            BackgroundType type = BackgroundType.NONE;
            ColorDrawable bg = new ColorDrawable(color);
            c.setBackground(type, bg);
            EditToolBarActivity i = c.activity;
            i.addOrUpdateItemType(MainItemType.BACKGROUND, true);
            // Saves -1, NONE and an empty guid, so the stored choice points at no resource
            // background.
            BackgroundPrefs.setLastBackgroundResourcePosition(-1, i.getContext());
            BackgroundPrefs.setLastBackgroundResourceType(i.getContext(), BackgroundType.NONE.name());
            BackgroundPrefs.setLastBackgroundResourceGuid(i.getContext(), "");
        }
    }
}
