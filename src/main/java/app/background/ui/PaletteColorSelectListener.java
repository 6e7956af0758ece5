/*
 * Serves two pickers on the background item: a solid palette color and an image child of a group.
 * Both paths cast the item's listener to EditToolBarActivity.ToolBarCallback, clear the activity's
 * gradient, rewrite the shared BackgroundData, publish it through gradientViewModel.background,
 * apply the drawable with setBackground, mark the BACKGROUND item type and save the choice in
 * BackgroundPrefs. With no listener set, neither path does anything.
 */
package app.background.ui;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import app.colorpicker.SelectionListener;
import app.global.BackgroundPrefs;
import config.AdConfigManager;

import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundChildAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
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
        if (l != null) {
            // Any listener other than a ToolBarCallback makes this cast throw ClassCastException.
            EditToolBarActivity.ToolBarCallback c = (EditToolBarActivity.ToolBarCallback) l;
            EditToolBarActivity a = c.activity;
            a.gradientBackground = null;
            BackgroundData data = a.backgroundData;
            data.backgroundGroup = null;
            // A color has no group child, so paletteIndex is -1 and itemIndex is 0; the color
            // value itself lives only in the ColorDrawable.
            data.paletteIndex = -1;
            data.resourceType = BackgroundData.ResourceType.PALETTE;
            data.itemIndex = 0;
            a.gradientViewModel.background.setValue(data);
            BackgroundType type = BackgroundType.NONE;
            ColorDrawable bg = new ColorDrawable(color);
            c.setBackground(type, bg);
            EditToolBarActivity i = c.activity;
            i.addOrUpdateItemType(MainItemType.BACKGROUND, true);
            // Position -1, type NONE and a cleared guid record that the last background was not a
            // group resource.
            BackgroundPrefs.setLastBackgroundResourcePosition(-1, i.getContext());
            BackgroundPrefs.setLastBackgroundResourceType(i.getContext(), BackgroundType.NONE.name());
            BackgroundPrefs.setLastBackgroundResourceGuid(i.getContext(), "");
        }
    }

    /**
     * A group's image was picked: it becomes the background (tiled for a REPEAT group) and the
     * choice is recorded, as group, child index and type.
     */
    @Override
    public void onItemClick(BackgroundItemGroup group, int index) {
        BackgroundModelItem.OnBackgroundItemListener l = item.backgroundItemListener;
        if (l == null) {
            return;
        }
        EditToolBarActivity.ToolBarCallback c = (EditToolBarActivity.ToolBarCallback) l;
        EditToolBarActivity a = c.activity;
        // An index outside the group's child path list throws here, before any state changes.
        Bitmap bitmap = AdConfigManager.loadBackgroundBitmap(a.getContext(), group.getGuid(), group.getBackgroundChildPaths().get(index));
        // A child that is not on disk (not downloaded yet) leaves the background as it was.
        if (bitmap == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(a.getResources(), bitmap);
        // Only REPEAT groups tile the bitmap in both directions; other types keep the drawable's
        // default, untiled mode.
        if (group.getType() == BackgroundType.REPEAT) {
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        a.gradientBackground = null;
        BackgroundData data = a.backgroundData;
        // The save check and the draft read the child through backgroundGroup and paletteIndex.
        data.backgroundGroup = group;
        // Both indices take the child index: picking the third child stores 2 here, in itemIndex,
        // and as the saved position.
        data.paletteIndex = index;
        data.itemIndex = index;
        data.resourceType = BackgroundData.ResourceType.NORMAL;
        a.gradientViewModel.background.setValue(data);
        // The group's own type, not NONE as on the palette path, goes to setBackground and to the
        // saved type name.
        c.setBackground(group.getType(), drawable);
        a.addOrUpdateItemType(MainItemType.BACKGROUND, true);
        BackgroundPrefs.setLastBackgroundResourcePosition(index, a.getContext());
        BackgroundPrefs.setLastBackgroundResourceType(a.getContext(), group.getType().name());
        BackgroundPrefs.setLastBackgroundResourceGuid(a.getContext(), group.getGuid());
    }
}
