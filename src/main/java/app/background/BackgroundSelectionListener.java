/*
 * Acts for the editing fragment in three roles: it applies a picked solid color as the canvas
 * background, fills the background menu once resource groups load, and dismisses the fragment when
 * an ad closes. Loading copies the fragment's fixed tab items, appends one resource entry per
 * group and refreshes the adapter. If a background guid is pending, it then sets the pro banner's
 * visibility for the matching group and replays a resource click on each adapter row with that
 * guid, so a preselected background is applied as if it had been tapped.
 */
package app.background;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import app.colorpicker.SelectionListener;
import app.ads.admob.CallbackAdapter;
import app.purchase.ProStatusChecker;
import app.ui.adapter2.BottomFeatureAdapter;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;

import java.util.ArrayList;
import java.util.List;

import ads.helper.AdManager;
import app.log2.Logger;
import editstate.BackgroundResourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.view.VeldeTorRootView;

public final class BackgroundSelectionListener implements AdManager.AdCloseCallback, SelectionListener {
    public final EditCanvasFragment fragment;

    @Override
    public final void onSelected(int color) {
        Logger logger = EditCanvasFragment.LOG;
        EditCanvasFragment fragment = this.fragment;
        fragment.getClass();
        // The fragment keeps this drawable as its current background, in addition to it being set
        // on the canvas root.
        ColorDrawable colorDrawable = new ColorDrawable(color);
        fragment.backgroundDrawable = colorDrawable;
        VeldeTorRootView canvasContainer = fragment.canvasRoot;
        canvasContainer.setCustomBackgroundDrawable(colorDrawable);
    }

    public final void onBackgroundsLoaded(List<BackgroundItemGroup> backgroundItemGroups) {
        Logger logger = EditCanvasFragment.LOG;
        EditCanvasFragment fragment = this.fragment;
        fragment.getClass();
        // The new list starts as a copy of the tab items, so appending groups never changes the
        // fragment's own list.
        List menuItems = new ArrayList<>(fragment.tabItems);
        int i = 0;
        while (i < backgroundItemGroups.size()) {
            BackgroundItemGroup backgroundItemGroup = backgroundItemGroups.get(i);
            // The pre-increment gives each entry the group's 1-based position, so the first group,
            // at index 0, is added with 1.
            menuItems.add(new BackgroundResourceItem(BackgroundResourceType.RESOURCE, backgroundItemGroup, ++i));
        }
        fragment.backgroundAdapter.items = menuItems;
        fragment.backgroundAdapter.notifyDataSetChanged();
        // Nothing more happens when no guid is pending, and an empty string counts as none.
        if (!TextUtils.isEmpty(fragment.pendingPath)) {
            SourceItem selectedItem = null;
            for (int index = 0; index < backgroundItemGroups.size(); index++) {
                SourceItem backgroundItem = backgroundItemGroups.get(index);
                if (backgroundItem != null) {
                    String guid = backgroundItem.getGuid();
                    if (guid.equals(fragment.pendingPath)) {
                        selectedItem = backgroundItem;
                        break;
                    }
                }
            }
            if (selectedItem != null) {
                boolean proActive = ProStatusChecker.getInstance(fragment.context).isProActive();
                boolean showProBanner = !proActive && selectedItem.isLocked();
                // The banner shows only for a locked group when the user is not pro; a locked
                // group seen by a pro user hides it.
                if (showProBanner) {
                    // 0 = visible
                    fragment.extraView.setVisibility(View.VISIBLE);
                } else {
                    // 8 = gone
                    fragment.extraView.setVisibility(View.GONE);
                }
            }
            BottomFeatureAdapter adapter = fragment.backgroundAdapter;
            String path = fragment.pendingPath;
            // The loop does not stop at the first match, so every row with the pending guid gets a
            // click callback with its own index.
            for (int i2 = 0; i2 < adapter.items.size(); i2++) {
                BackgroundResourceItem resourceItem = adapter.items.get(i2);
                if (resourceItem.resourceType == BackgroundResourceType.RESOURCE) {
                    SourceItem resource = resourceItem.itemGroup;
                    if (resource != null && resource.getGuid().equals(path)) {
                        BackgroundResourceItem matchedItem = adapter.items.get(i2);
                        ((CallbackAdapter) adapter.listener).onResourceClick(matchedItem, i2);
                    }
                }
            }
        }
    }

    @Override
    public final void onResult(boolean dismissed) {
        Logger logger = EditCanvasFragment.LOG;
        fragment.dismissAllowingStateLoss();
    }

    public BackgroundSelectionListener(EditCanvasFragment fragment) {
        this.fragment = fragment;
    }
}
