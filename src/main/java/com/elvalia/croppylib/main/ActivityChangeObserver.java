/*
 * Routes observed values to one of three activity handlers, chosen by observerType: 0 passes a Uri
 * to CroppyActivity, 1 removes edit-view stickers missing from the observed list, and any other
 * value renders a search Result in ResourceSearchActivity. Each branch casts both the held
 * activity and the value, so the type given to the constructor must match the activity's class, or
 * onChanged throws ClassCastException.
 */
package com.elvalia.croppylib.main;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.adapter.CopyrightsAdapter;
import app.adapter.SearchImageAdapter;
import app.data.model.SearchResultData;
import app.imagesave.StickerNotInSetFilter;
import app.log2.Logger;
import app.photoeditor.sticker.BrushStickerView;
import app.ui.listener.MappingFunction;

import com.welvelix.photoeditor.common.utils.Result;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.CollectionFactory;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

import explore.ActionConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

// Shared observer; observerType selects which activity's handler runs.
public final class ActivityChangeObserver implements Observer {
    /**
     * Only 0 and 1 have their own cases, so every other value, negative ones included, falls to
     * the search branch.
     */
    public final int observerType;
    public final AppCompatActivity activity;

    public ActivityChangeObserver(AppCompatActivity appCompatActivity, int i) {
        this.observerType = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.observerType;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                CroppyActivity.handleUriResult((CroppyActivity) appCompatActivity, (Uri) obj);
                return;
            case 1:
                EditToolBarActivity adHostActivity = (EditToolBarActivity) appCompatActivity;
                List list = (List) obj;
                Logger logger = EditToolBarActivity.LOG;
                adHostActivity.getClass();
                // A null list is replaced by the fallback that CollectionFactory(0) supplies. Each
                // element is then mapped by MappingFunction(4), and collecting into a Set drops
                // duplicates.
                Set set = (Set) ((List) Optional.ofNullable(list).orElseGet(new CollectionFactory(0))).stream().map(new MappingFunction(4))
                        .collect(Collectors.toSet());
                // Remove stickers that are no longer present in the new list
                for (BrushStickerView brushStickerView : adHostActivity.editRootView.getBitmapStickers().stream().filter(new StickerNotInSetFilter(set, 2))
                        .collect(Collectors.toList())) {
                    // The stickers to drop are collected into a new list first, so the removals
                    // below do not run while the stream is still walking its source.
                    EditRootView editRootView2 = adHostActivity.editRootView;
                    editRootView2.bitmapStickers.remove(brushStickerView);
                    // The current sticker is cleared on every removal, even when the removed
                    // sticker was not the current one.
                    editRootView2.currBitmapSticker = null;
                    editRootView2.removeView(brushStickerView);
                }
                return;
            default:
                ResourceSearchActivity resourceSearchActivity = (ResourceSearchActivity) appCompatActivity;
                Result result = (Result) obj;
                int i2 = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
                resourceSearchActivity.getClass();
                // ActionConsumer receives a status string for each outcome: "false" for empty,
                // "nonetwork" for error, and otherwise whether contentList is non-empty.
                ActionConsumer actionConsumer = new ActionConsumer(resourceSearchActivity, 1);
                boolean isEmpty = result.isEmpty();
                ArrayList arrayList = resourceSearchActivity.savedItems;
                // Emptiness is tested before error, and only a result that is neither is unwrapped
                // with get().
                if (isEmpty) {
                    resourceSearchActivity.binding.setState(ResourceSearchActivity.State.EMPTY);
                    actionConsumer.accept(String.valueOf(false));
                } else if (result.isError()) {
                    resourceSearchActivity.binding.setState(ResourceSearchActivity.State.ERROR);
                    actionConsumer.accept("nonetwork");
                } else {
                    // Only the first SearchResultData is used. get(0) throws if the wrapped list
                    // is empty.
                    resourceSearchActivity.resourceSource = (SearchResultData) ((List) result.get()).get(0);
                    arrayList.clear();
                    arrayList.addAll(resourceSearchActivity.resourceSource.images);
                    if (arrayList.size() == 0) {
                        resourceSearchActivity.binding.setState(ResourceSearchActivity.State.EMPTY);
                        // 8 is View.GONE, and the 0 used below is View.VISIBLE.
                        resourceSearchActivity.binding.rvImageKeyWord.setVisibility(8);
                        actionConsumer.accept(String.valueOf(false));
                        return;
                    } else {
                        resourceSearchActivity.binding.setState(ResourceSearchActivity.State.SEARCHED);
                        actionConsumer.accept(String.valueOf(!resourceSearchActivity.contentList.isEmpty()));
                    }
                }
                // This is also reached for empty and error results, in which case the adapters
                // receive whatever savedItems and resourceSource still hold.
                resourceSearchActivity.binding.flLoading.setVisibility(8);
                resourceSearchActivity.binding.rlOnlineImageCopyrightContainer.setVisibility(0);
                SearchImageAdapter keywordAdapter = resourceSearchActivity.contentAdapter;
                // The adapter gets the savedItems list itself, so a later clear or addAll on
                // savedItems changes its data.
                keywordAdapter.items = arrayList;
                keywordAdapter.notifyDataSetChanged();
                CopyrightsAdapter copyrightsAdapter = resourceSearchActivity.copyrightsAdapter;
                copyrightsAdapter.items = resourceSearchActivity.resourceSource.copyrights;
                copyrightsAdapter.notifyDataSetChanged();
                return;
        }
    }
}
