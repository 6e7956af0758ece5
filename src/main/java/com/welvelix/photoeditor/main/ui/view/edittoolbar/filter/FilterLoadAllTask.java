/*
 * The background half builds a GPU filter and its adjust binder from filterInfo, stores them on
 * modelItem, and renders every input bitmap in order. onSuccess then runs on the main thread and
 * reads those same modelItem fields. It shows or hides the strength controls, writes the filter
 * and strength into the given item states and the host's bitmapStates, and hands each new bitmap
 * to the host callback. Last, it updates the draft, sends tracking, and posts a FilterGroupState
 * event.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.v0_2;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.draft.bean.draft.BaseFilterDraftInfo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable2;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterAdjustInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import app.global.AppInfo;
import app.event.banner.FilterGroupState;
import app.log2.Logger;
import app.filter.FilterEditState;
import app.api.MaterialTracker;
import util.CollectionUtils2;

/**
 * Builds a new filter from filterInfo, runs it over every bitmap, then stores the choice on each
 * edit state, pushes results to the host, and updates the draft and tracking.
 */
public final class FilterLoadAllTask extends ThreadUtils.SimpleTask {
    public final FilterModelItem modelItem;

    public final FilterItemInfo filterInfo;

    /**
     * Raw list of Bitmap, cast one element at a time; its order sets the index of each result.
     */
    public final List bitmaps;
    public final TickSeekBar seekBar;
    public final ViewGroup adjustLayout;
    /**
     * Raw list of FilterEditState, cast in onSuccess.
     */
    public final List itemViews;

    public FilterLoadAllTask(
            @NonNull FilterModelItem modelItem,
            @NonNull FilterItemInfo filterInfo,
            @NonNull ArrayList bitmaps,
            @NonNull TickSeekBar seekBar,
            @NonNull LinearLayout adjustLayout,
            @NonNull List itemViews
    ) {
        this.modelItem = modelItem;
        this.filterInfo = filterInfo;
        this.bitmaps = bitmaps;
        this.seekBar = seekBar;
        this.adjustLayout = adjustLayout;
        this.itemViews = itemViews;
    }

    @Override
    public Object doInBackground() throws Throwable {
        // 根据 filter 初始化一个新的 gpuFilter
        modelItem.adjustFilter = FilterFactory.createFilter(modelItem.getContext(), filterInfo);
        // Replacing cachedState lets a later SingleBitmapFilterTask reuse this filter and holder
        // instead of building its own.
        modelItem.adjustCallback = new FilterFactory.FilterAdjustBinder(modelItem.adjustFilter, filterInfo);
        modelItem.cachedState = new FilterHolder(modelItem.adjustFilter, modelItem.adjustCallback);

        // A separate GPUImage is used only for offscreen rendering, and the one filter instance is
        // reused for every image.
        final GPUImage exportGpuImage = new GPUImage(modelItem.getContext());
        exportGpuImage.setFilter(modelItem.adjustFilter);
        ArrayList results = new ArrayList();
        // Results keep input order. Index i in b() is matched to editStates.get(i) and
        // onBitmapChanged(i), so editStates must hold at least as many entries.
        for (var bitmap: this.bitmaps) {
            var bitmap1 = (Bitmap)bitmap;
            exportGpuImage.setImage(bitmap1);
            Bitmap result;
            try {
                result = exportGpuImage.getBitmapWithFilterApplied();
                FilterModelItem.LOG.log(String.format(Locale.getDefault(), "==> result bitmap size, width:%d,height:%d", result.getWidth(), result.getHeight()));
            } catch (Exception e) {
                // 上报错误日志
                FirebaseCrashlytics.getInstance().recordException(new GPUImageFilterException(FilterModelItem.FilterBitmapType.ALL));
                // One failing bitmap drops the whole batch. No partial list is returned, so b()
                // applies nothing.
                return null;
            }
            results.add(result);
        }
        // Releases the last image held by the renderer once all bitmaps are done.
        exportGpuImage.deleteImage();
        return results;
    }

    @Override
    public void onSuccess(Object result) {
        var results = (List) result;
        // Nothing is applied when a() produced no bitmaps.
        if (CollectionUtils2.isEmpty(results)) return;

        var selectedFilterInfo = this.filterInfo;
        int adjustValue = 0;
        // Calculate adjust value and save.
        if (modelItem.adjustCallback.canAdjust()) {
            modelItem.progressImage.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = modelItem.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
            // The numeric label appears only when the "is_adjust_filter_enabled" flag in the
            // "main" preferences is true. It shows progressToValue of the progress, not the raw
            // progress.
            if (sharedPreferences != null && sharedPreferences.getBoolean("is_adjust_filter_enabled", false)) {
                if (modelItem.progressText != null) {
                    modelItem.progressText.setVisibility(View.VISIBLE);
                    modelItem.progressText.setText(String.valueOf(modelItem.adjustCallback.progressToValue(seekBar.getProgress())));
                }
            }
            modelItem.adjustCallback.bindAdjustView(adjustLayout, seekBar);
            // This is read after binding, so it reflects any progress the binding sets.
            adjustValue = seekBar.getProgress();
        } else {
            adjustLayout.setVisibility(View.GONE);
            if (modelItem.progressText != null) {
                modelItem.progressText.setVisibility(View.GONE);
            }

            // A filter that cannot be adjusted always stores 0, and the bar is reset to match.
            adjustValue = 0;
            seekBar.setProgress(0);
        }

        // These states get the filter and value but no new bitmap.
        for (var item : this.itemViews) {
            FilterEditState state = (FilterEditState) item;
            state.filterData.setFilterItemInfo(selectedFilterInfo);
            state.filterData.setFilterAdjustValue(adjustValue);
        }

        // 应用到所有
        var allItemListener = (EditToolBarActivity.EditToolBarCallback) modelItem.allItemListener;
        // 判断是否免费使用pro模版
        final boolean isResourceFreeTrialEnabled = AppInfo.isResourceFreeTrialEnabled();
        // 若免费使用，则判断滤镜是否是pro
        if (isResourceFreeTrialEnabled && selectedFilterInfo.isPro()) {
            allItemListener.activity.onProFilterUsed();
        }
        ProLicenseBannerType bannerType = ProLicenseBannerType.DOUBLE_EXPOSE;
        // The host activity remembers the filter as the current one for all photos.
        allItemListener.activity.currentFilterInfo = selectedFilterInfo;
        allItemListener.activity.currentFilterData = new FilterData(-1, selectedFilterInfo);

        // States marked enabled are skipped and keep their bitmap and filter data. Updated states
        // lose their adjust data.
        for (int i = 0; i < results.size(); i++) {
            FilterEditState state = allItemListener.activity.bitmapStates.get(i);
            if (state.enabled) continue;
            state.bitmap = (Bitmap) results.get(i);
            state.filterData.setFilterItemInfo(selectedFilterInfo);
            state.filterData.setFilterAdjustValue(adjustValue);
            state.adjustData.clearAdjustData();
            // Pushes each new bitmap to the host at the same index as its state.
            allItemListener.updateBitmap(i, (Bitmap) results.get(i));
        }

        allItemListener.activity.addItemType(MainItemType.FILTERS);

        // Runs on the main handler half a second after the bitmaps are handed over.
        allItemListener.activity.mainHandler.postDelayed(
                new DispatchRunnable2(allItemListener, 2),
                500L);

        v0_2.f(org.greenrobot.eventbus.EventBus.getDefault());

        // For draft project
        var info = allItemListener.activity.draftSession;
        // The draft is touched only when a session exists. The global filter entry is created on
        // first use.
        if (info != null) {
            // The draft stores the filter id and the same strength that the states received.
            BaseFilterDraftInfo baseFilterDraftInfo = info.getOrCreateGlobalFilterInfo();
            baseFilterDraftInfo.setFilterId(selectedFilterInfo.getId());
            baseFilterDraftInfo.setFilterAdjust(adjustValue);
        }

        MaterialTracker tracker = MaterialTracker.getInstance();
        // Stays 0 unless the first adjust entry exists.
        int value1 = 0;
        MainItemType itemType = allItemListener.activity.getMainItemType();
        StringBuilder sb = (new StringBuilder()).append(selectedFilterInfo.getName()).append("_");
        Logger logger = FilterInfoUtils.LOG;
        // The tracking label uses the first adjust entry's default best, not the user's
        // adjustValue, truncated to int. Example: name "Warm", best 75.6 gives "Warm_75". An empty
        // list or a null first entry gives "Warm_0".
        if (!selectedFilterInfo.getAdjustInfoList().isEmpty()) {
            FilterAdjustInfo defaultSelectedFilterAdjustInfo = selectedFilterInfo.getAdjustInfoList().get(0);
            if (defaultSelectedFilterAdjustInfo != null) {
                value1 = (int) defaultSelectedFilterAdjustInfo.getBest();
            }
        }
        tracker.trackMaterial(itemType, "filter_all_change", "NA", sb.append(value1).toString());

        // Posted last, after every state, the draft and tracking have been written.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FilterGroupState(modelItem.isPhoto, null));
    }
}
