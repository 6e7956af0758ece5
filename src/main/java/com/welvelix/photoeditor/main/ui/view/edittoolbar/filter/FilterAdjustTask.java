/*
 * Re-renders every photo's bitmap after an adjust slider changes, and then stores the results in
 * the host activity's edit states and draft. The background step takes the states from
 * FilterModelItem.adjustProcessedDataOf and writes the new progress into the selected adjust item.
 * It then applies the selected filter preset and the adjust filters that
 * FilterModelItem.applyAdjustFilters adds. onSuccess runs on the main thread and depends on
 * adjustItem having been set by doInBackground. The result list keeps the order of the states, and
 * onSuccess writes result i back into host.bitmapStates at index i.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.adjust.bean.AdjustData;
import com.welvelix.photoeditor.draft.bean.draft.BaseFilterDraftInfo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.EditToolBarCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterAdjustInfo;

import app.adjust.AdjustItemData;

import draft.storage.DraftProject;

import app.filter.FilterEditState;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import util.CollectionUtils2;

public final class FilterAdjustTask extends ThreadUtils.SimpleTask {
    public final FilterModelItem modelItem;
    public final int progress;
    /**
     * Set only in doInBackground once the guard passes; it stays null when doInBackground returns
     * null.
     */
    public AdjustItemData adjustItem;

    public FilterAdjustTask(FilterModelItem modelItem, int progress) {
        this.modelItem = modelItem;
        this.progress = progress;
    }

    @Override 
    public Object doInBackground() throws Throwable {
        List<FilterEditState> states = FilterModelItem.adjustProcessedDataOf(modelItem);
        // With no states or no selected adjust item (index below zero), the task returns null and
        // onSuccess receives that null.
        if (states != null && !states.isEmpty() && modelItem.adjustSelectedIndex >= 0) {
            // Copies the bitmap references into a separate list, so each filter pass replaces list
            // entries rather than the states' own fields.
            ArrayList<Bitmap> bitmaps = new ArrayList<>(states.size());
            for (int i = 0; i < states.size(); i++) {
                bitmaps.add(states.get(i).bitmap);
            }

            adjustItem = modelItem.adjustItems.get(modelItem.adjustSelectedIndex);
            // This changes the shared adjust item in place, so applyAdjustFilters at the end picks
            // up the new value.
            adjustItem.applyValue(progress);
            GPUImageFilterGroup filter = new GPUImageFilterGroup();
            // The preset named "ORIGINAL" adds no preset filter, which leaves only the adjust
            // filters.
            if (null != modelItem.selectedFilterInfo && !modelItem.selectedFilterInfo.getName().equals("ORIGINAL")) {
                List<FilterAdjustInfo> adjustInfos = modelItem.selectedFilterInfo.getAdjustInfoList();
                GPUImageFilter program = FilterFactory.createFilter(modelItem.getContext(), modelItem.selectedFilterInfo);
                if (modelItem.selectedFilterInfo.isCanAdjust() && !adjustInfos.isEmpty()) {
                    FilterAdjustInfo info = adjustInfos.get(0);
                    float minimum = info.getMinimum();
                    float maximum = info.getMaximum();
                    // Maps the stored 0-100 strength onto the preset's range: with minimum -1,
                    // maximum 1 and stored value 75, width is 2, extra is 1.5 and value is 0.5.
                    float width = maximum - minimum;
                    float extend = states.get(0).filterData.getFilterAdjustValue();
                    float extra = width * extend / 100.0F;
                    float value = minimum + extra;
                    // Rounds to one decimal place with HALF_UP before comparing with best; for
                    // example 0.25 becomes 0.3.
                    float finalValue = (float) new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
                    float best = info.getBest();
                    // When the strength differs from best, the preset is rendered on its own first
                    // with its stored progress. When it equals best, the preset joins the group
                    // unadjusted.
                    if (finalValue != best) {
                        GPUImage gpuImage = new GPUImage(modelItem.getContext());
                        gpuImage.setFilter(program);
                        FilterFactory.FilterAdjustBinder holder = new FilterFactory.FilterAdjustBinder(program, modelItem.selectedFilterInfo);
                        // This local shadows the progress field; it is the stored preset strength
                        // truncated to int, not the adjust slider's value.
                        int progress = (int) extend;
                        FilterFactory.FilterAdjustBinder.Adjuster<?> listener = holder.adjuster;
                        if (null != listener) {
                            listener.applyProgress(progress);
                        }

                        // Replaces each entry in place, so the group pass below works on the
                        // preset output.
                        for (int i = 0; i < bitmaps.size(); i++) {
                            gpuImage.setImage(bitmaps.get(i));
                            bitmaps.set(i, gpuImage.getBitmapWithFilterApplied());
                        }

                        gpuImage.deleteImage();
                    } else {
                        filter.addFilter(program);
                    }
                } else {
                    // A preset that cannot be adjusted, or that has no adjust info, is rendered by
                    // the group pass.
                    filter.addFilter(program);
                }
            }

            FilterModelItem.applyAdjustFilters(modelItem, filter);
            // If neither a preset nor an adjust filter was added, no GPU pass runs and the bitmaps
            // come back as they are.
            if (!filter.getFilters().isEmpty()) {
                GPUImage gpuImage = new GPUImage(modelItem.getContext());
                gpuImage.setFilter(filter);

                for (int i = 0; i < bitmaps.size(); i++) {
                    gpuImage.setImage(bitmaps.get(i));
                    bitmaps.set(i, gpuImage.getBitmapWithFilterApplied());
                }

                gpuImage.deleteImage();
            }

            return bitmaps;
        } else {
            return null;
        }
    }

    @Override 
    public void onSuccess(Object result) {
        List<Bitmap> results = (List<Bitmap>) result;
        if (!CollectionUtils2.isEmpty(results)) {
            if (null != adjustItem) {
                int value = adjustItem.value;
                // Positive values get a plus sign: 15 shows "+15", 0 shows "0" and -10 shows
                // "-10".
                if (value > 0) {
                    modelItem.adjustValueLabel.setText(String.format("%s", "+" + adjustItem.value));
                } else {
                    modelItem.adjustValueLabel.setText(String.valueOf(value));
                }
            }

            FilterModelItem.AllItemListener allItemListener = modelItem.allItemListener;
            List<AdjustItemData> adjustItems = modelItem.adjustItems;
            // Casts allItemListener to EditToolBarCallback; any other listener type throws
            // ClassCastException here.
            EditToolBarActivity host = ((EditToolBarCallback) allItemListener).activity;
            if (!CollectionUtils2.isEmpty(host.bitmapStates)) {
                // Indexes bitmapStates by result position, so the state list must hold at least as
                // many entries as there are results.
                for (int i = 0; i < results.size(); i++) {
                    FilterEditState editState = (FilterEditState) host.bitmapStates.get(i);
                    editState.bitmap = results.get(i);
                    // Every state receives the same adjust item list.
                    editState.adjustData.updateAdjustData(adjustItems);
                    Bitmap result1 = results.get(i);
                    ((EditToolBarCallback) allItemListener).updateBitmap(i, result1);
                }

                host.addItemType(MainItemType.FILTER_ADJUST);
                // Posts a follow-up runnable built from the callback, 500 ms later on the main
                // handler.
                host.mainHandler.postDelayed(new com.smaato.sdk.core.openmeasurement.c_2((EditToolBarCallback) allItemListener, 21), 500);
                DraftProject project = host.draftSession;
                if (null != project) {
                    BaseFilterDraftInfo draftInfo = project.getOrCreateGlobalFilterInfo();
                    // The draft takes its adjust data only from the first state, copied into a new
                    // AdjustData from its six progress values.
                    FilterEditState state = (FilterEditState) host.bitmapStates.get(0);
                    AdjustData adjustData = state.adjustData;
                    draftInfo.setAdjustData(new AdjustData(adjustData.getBrightnessProgress(), adjustData.getContrastProgress(), adjustData.getWarmthProgress(), adjustData.getSaturationProgress(), adjustData.getHueProgress(), adjustData.getSharpenProgress()));
                }
            }
        }
    }
}
