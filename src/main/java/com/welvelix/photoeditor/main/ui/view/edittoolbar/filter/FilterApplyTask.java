/*
 * Applies one filter, at one adjust level, to a whole list of bitmaps on a background thread and
 * hands the filtered copies to the editing screen. doInBackground builds the filter from
 * filterItem's selected filter info and stores it back on filterItem. It then pushes `position`
 * into the adjuster and renders every bitmap through a single GPUImage. onSuccess receives that
 * list, and only when it is non-empty does it record the adjust value and notify the item's
 * listener.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

// 批量设置滤镜效果
public final class FilterApplyTask extends ThreadUtils.SimpleTask {

    /**
     * Used as the adjust progress, not as a list index: it goes to applyProgress, to
     * updateFilterAdjustValue and to the listener.
     */
    public final int position;
    /**
     * Raw list whose elements are cast to Bitmap one by one; any other element type throws
     * ClassCastException in doInBackground.
     */
    public final List initList;
    public final FilterModelItem filterItem;

    public FilterApplyTask(int position, FilterModelItem filterItem, ArrayList initList) {
        this.filterItem = filterItem;
        this.position = position;
        this.initList = initList;
    }


    @Override
    public Object doInBackground() throws Throwable {
        // Overwrites the filter and binder held by filterItem, so after this task the item keeps
        // the filter that was used for the batch.
        filterItem.adjustFilter = FilterFactory.createFilter(filterItem.getContext(),filterItem.selectedFilterInfo);
        filterItem.adjustCallback = new FilterFactory.FilterAdjustBinder(filterItem.adjustFilter, filterItem.selectedFilterInfo);
        // The binder may have no adjuster; the filter is then rendered with its own default
        // values.
        if (filterItem.adjustCallback.adjuster != null) {
            filterItem.adjustCallback.adjuster.applyProgress(position);
        }

        List bitmaps = new ArrayList();
        // One GPUImage is reused for the whole list: each setImage swaps the source, and
        // getBitmapWithFilterApplied returns a new filtered bitmap.
        GPUImage gpuImage = new GPUImage(filterItem.getContext());
        gpuImage.setFilter(filterItem.adjustFilter);
        for (Object bitmap : initList){
            gpuImage.setImage((Bitmap)bitmap);
            bitmaps.add(gpuImage.getBitmapWithFilterApplied());
        }
        gpuImage.deleteImage();
        return bitmaps;
    }

    @Override
    public void onSuccess(Object result) {
        List bitmaps = (List) result;
        // An empty initList yields an empty result, so nothing is updated and no callback fires.
        if (!CollectionUtils2.isEmpty(bitmaps)) {
            FilterModelItem.updateFilterAdjustValue(filterItem,position);
            if (filterItem.allItemListener != null) {
                ((EditToolBarActivity.EditToolBarCallback) filterItem.allItemListener).onApplyFilterToAll(position,bitmaps);
            }
        }
    }

}
