/*
 * Bridges StickerLoadTask and StickerStoreFragment. On arrival it builds a TabItem for each shared
 * tag from the TagLoader, hands the new list to the pager adapter, and hides the empty view.
 * Unlike the font pages, a tag counts only when its type is shared, even for the all tab.
 */
package photo.saveresult;

import android.view.View;

import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StoreCenterPagerAdapter;
import app.layout.task.StickerLoadTask;
import app.sticker.ui.TabItem;
import tag.TagLoader;
import tracking.EventTracker;

/**
 * Receives the store's sticker list and groups it into the shared tag tabs of the pager: the "all"
 * tab takes every group, the others the groups tagged with their id; empty tabs are dropped.
 */
public final class StickerListCallback implements StickerLoadTask.StickerCallback {
    public final StickerStoreFragment host;

    public StickerListCallback(StickerStoreFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(List<StickerItemGroup> items) {
        if (items.isEmpty()) {
            // An empty result is reported as an event but still processed; every tab then stays
            // empty and is dropped, which leaves the pager with no tabs.
            EventTracker.getInstance().trackEvent("ERR_StoreListEmpty", null);
        }
        ArrayList<TabItem> tabs = new ArrayList<>();
        for (Object value : TagLoader.getInstance().tags) {
            TagData tag = (TagData) value;
            if (!tag.getTagType().equalsIgnoreCase("shared")) {
                continue;
            }
            TabItem tab = new TabItem(tag.getTagDisplayValue(), tag.getTagId());
            for (StickerItemGroup item : items) {
                if (tag.getTagId().equalsIgnoreCase("all")
                        || (item.getTagValue() != null && item.getTagValue().contains(tag.getTagId()))) {
                    tab.photos.add(item);
                }
            }
            if (!tab.photos.isEmpty()) {
                tabs.add(tab);
            }
        }
        StoreCenterPagerAdapter adapter = host.pagerAdapter;
        if (adapter != null) {
            // The adapter's list is replaced with a new one, unlike the font store, which refills
            // its list in place.
            adapter.contents = tabs;
            adapter.notifyDataSetChanged();
        }
        if (host.emptyView != null) {
            host.emptyView.setVisibility(View.GONE);
        }
    }
}
