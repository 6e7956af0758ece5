/*
 * Reacts to the filter strength seek bar. While dragging, it shows the raw progress. On release
 * with several photos in ALL mode, it gets bitmaps from onFilterAllProgressChanged, shows loading
 * and runs FilterApplyTask on the IO pool. Every other release renders one bitmap with
 * SingleBitmapFilterTask on the single-thread executor at maximum priority.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.EditToolBarCallback;
import com.warkiz.tickseekbar.TickSeekBar;

import app.filter.FilterEditState;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

import tracking.EventTracker;

import util.CollectionUtils2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FilterSeekBarListener implements OnSeekChangeListener {
    public final FilterModelItem modelItem;
    public final FilterModelItem.FilterBitmapType bitmapType;

    public FilterSeekBarListener(FilterModelItem observable, FilterModelItem.FilterBitmapType type) {
        modelItem = observable;
        bitmapType = type;
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        int process = seekBar.getProgress();
        // The batch path needs more than one photo as well as ALL mode.
        if (modelItem.getAllData().size() > 1 && bitmapType == FilterModelItem.FilterBitmapType.ALL) {
            java.util.ArrayList<Bitmap> bitmaps = modelItem.onFilterAllProgressChanged(process);
            // With no bitmaps, the handler returns before the loading indicator is shown.
            if (CollectionUtils2.isEmpty(bitmaps)) {
                return;
            }
            if (null != modelItem.allItemListener) {
                ((EditToolBarCallback) modelItem.allItemListener).activity.showLoading();
            }
            ThreadUtils.executeByIo(new FilterApplyTask(process, modelItem, bitmaps));
        } else {
            if (modelItem.applyType == FilterModelItem.FilterBitmapType.SINGLE) {
                // bitmap stays null when progressText or the current state is missing, and the
                // task still starts with that null.
                Bitmap bitmap = null;
                if (null != modelItem.progressText) {
                    FilterEditState state = modelItem.getCurrentData();
                    if (null != state) {
                        SharedPreferences sharedPreferences = modelItem.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                        boolean adjustable = sharedPreferences != null
                                && sharedPreferences.getBoolean("is_adjust_filter_enabled", false);
                        if (adjustable) {
                            // Shows the progress with two decimals, for example 40 becomes
                            // "40.00", using the default locale's separator.
                            modelItem.progressText.setText(String.format(Locale.getDefault(), "%.2f", process * 1.0F));
                        }
                        // The current state must already hold a filter item info, since getName is
                        // called on it.
                        String filterName = state.filterData.getFilterItemInfo().getName();
                        Map<String, Object> params = new HashMap<>();
                        params.put("name", filterName);
                        params.put("value", String.valueOf(process));
                        EventTracker.getInstance().trackEvent("click_filter_single_progress", params);
                        bitmap = state.bitmap;
                    }
                }
                SingleBitmapFilterTask task = new SingleBitmapFilterTask(process, bitmap, modelItem);
                ThreadUtils.executeBySingle(task, Thread.MAX_PRIORITY);
            } else {
                // Reached in ALL mode with a single photo, or when this listener's type is not ALL
                // but applyType is not SINGLE; exactly one bitmap is required.
                java.util.ArrayList<Bitmap> bitmaps = modelItem.onFilterAllProgressChanged(process);
                if (CollectionUtils2.isEmpty(bitmaps) || bitmaps.size() != 1) {
                    return;
                }
                Bitmap bitmap = bitmaps.get(0);
                SingleBitmapFilterTask task = new SingleBitmapFilterTask(process, bitmap, modelItem);
                ThreadUtils.executeBySingle(task, Thread.MAX_PRIORITY);
            }
        }
    }

    @Override 
    public void onSeeking(SeekParams seekBar) {
        // Shows the live progress value while dragging; rendering waits until release.
        modelItem.adjustValueText.setText(String.valueOf(seekBar.progress));
    }

    @Override 
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
