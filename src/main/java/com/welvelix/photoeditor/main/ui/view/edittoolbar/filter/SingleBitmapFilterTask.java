/*
 * Renders one bitmap through the item's filter on a worker thread and sends the result to a
 * listener picked by the item's apply type. doInBackground picks the filter and binder, applies
 * position as the adjust progress, then renders. onSuccess records position as the adjust value
 * and notifies one listener. Both methods write adjustFilter, adjustCallback and resultBitmap on
 * the shared FilterModelItem.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustFilterListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public final class SingleBitmapFilterTask extends ThreadUtils.SimpleTask {
    public final FilterModelItem modelItem;
    public final int position;
    public final Bitmap bitmap;
    public SingleBitmapFilterTask(int position, Bitmap bitmap, FilterModelItem modelItem) {
        this.modelItem = modelItem;
        this.position = position;
        this.bitmap = bitmap;
    }

    @Override
    public Object doInBackground() throws Throwable {
        // Reuses the pair cached by FilterLoadAllTask when present. The fallback pair is not
        // cached, so each run without a cache builds a new one.
        FilterHolder filterHolder = modelItem.cachedState;
        if (filterHolder != null) {
            modelItem.adjustFilter = filterHolder.gpuFilter;
            modelItem.adjustCallback = filterHolder.filterConfig;
        } else {
            var program = FilterFactory.createFilter(modelItem.getContext(), modelItem.selectedFilterInfo);
            modelItem.adjustFilter = program;
            var holder = new FilterFactory.FilterAdjustBinder(program, modelItem.selectedFilterInfo);
            modelItem.adjustCallback = holder;
        }

        // The adjuster can be null. When it is set, position is applied before the GPUImage below
        // reads adjustFilter, so the rendered copy reflects the value.
        var progressListener = modelItem.adjustCallback.adjuster;
        if (progressListener != null) {
            progressListener.applyProgress(this.position);
        }

        // Each run builds its own GPUImage. The filtered bitmap is read before deleteImage is
        // called.
        var exportGpuImage = new GPUImage(modelItem.getContext());
        exportGpuImage.setFilter(modelItem.adjustFilter);
        exportGpuImage.setImage(this.bitmap);
        final var result = exportGpuImage.getBitmapWithFilterApplied();
        exportGpuImage.deleteImage();

        return result;
    }

    @Override
    public void onSuccess(Object result) {
        var bitmap = (Bitmap) result;
        // A null result stops here: no adjust value is stored, no listener hears of it, and
        // resultBitmap keeps its old value.
        if (bitmap == null) return;
        FilterModelItem.updateFilterAdjustValue(modelItem, this.position);

        // ALL wraps the bitmap in a one-element list for the all-items callback, which the cast
        // requires to be an EditToolBarCallback. Any other type goes through the
        // AdjustFilterListener's host to its adjustItemListener, with the selected filter info.
        if (modelItem.applyType == FilterModelItem.FilterBitmapType.ALL) {
            // 应用到所有
            var allItemListener = modelItem.allItemListener;
            if (allItemListener != null) {
                var bitmaps = Collections.singletonList(bitmap);
                ((EditToolBarActivity.EditToolBarCallback) allItemListener).onFilterResult(this.position, bitmaps);
            }
        } else {
            // 应用到当个
            var listener = modelItem.singleItemListener;
            if (listener != null) {
                var listener1 = (AdjustFilterListener) listener;
                FilterItemInfo filterItemInfo = modelItem.selectedFilterInfo;
                var filterListener = listener1.host.adjustItemListener;
                if (filterListener != null){
                    filterListener.onFilterItemSelected(bitmap, filterItemInfo , position);
                }
            }
        }
        // Stored only after a listener has been told, and only for a non-null result.
        modelItem.resultBitmap = bitmap;
    }

}
