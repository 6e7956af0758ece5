/*
 * Applies an adjust-tool change to a single bitmap. In the background it writes position into the
 * selected adjust item, builds a filter group from applyAdjustFilters and renders it. On the main
 * thread the result goes to the all-photos callback or the single-photo listener, depending on
 * applyType, and the value label is updated. startTime and adjustItem are set in the background
 * step and read in onSuccess.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.EditToolBarCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustFilterListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;

import app.adjust.AdjustItemData;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import java.util.Collections;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public final class FilterProcessTask extends ThreadUtils.SimpleTask {
    public final FilterModelItem modelItem;
    public final Bitmap bitmap;
    /**
     * Used both as the value given to applyValue and as the index passed to onAdjustBitmapsReady.
     */
    public final int position;
    public AdjustItemData adjustItem;
    public long startTime;

    public FilterProcessTask(int position, Bitmap bitmap, FilterModelItem modelItem) {
        this.modelItem = modelItem;
        this.bitmap = bitmap;
        this.position = position;
    }

    @Override 
    public Object doInBackground() throws Throwable {
        Bitmap result = bitmap;
        // A null input bitmap returns null without touching the adjust item, and onSuccess then
        // does nothing.
        if (result != null) {
            // adjustSelectedIndex must be a valid index into adjustItems, or get throws.
            adjustItem = modelItem.adjustItems.get(modelItem.adjustSelectedIndex);
            adjustItem.applyValue(position);
            // Marks the start of processing; onSuccess logs the elapsed milliseconds.
            startTime = System.currentTimeMillis();
            FilterModelItem.LOG.debug(String.format("==> process adjust info,thread name:%s", Thread.currentThread().getName()));
            GPUImageFilterGroup filter = new GPUImageFilterGroup();
            FilterModelItem.applyAdjustFilters(modelItem, filter);
            // With no adjust filters added, the input bitmap is returned unchanged.
            if (!filter.getFilters().isEmpty()) {
                GPUImage gpuImage = new GPUImage(modelItem.getContext());
                gpuImage.setFilter(filter);
                gpuImage.setImage(bitmap);
                result = gpuImage.getBitmapWithFilterApplied();
                gpuImage.deleteImage();
            }
        }

        return result;
    }

    @Override 
    public void onSuccess(Object result2) {
        Bitmap result = (Bitmap) result2;
        if (result != null) {
            long time = System.currentTimeMillis();
            FilterModelItem.LOG.debug(String.format(Locale.getDefault(), "==> process time:%d", time - startTime));
            // In ALL mode the single result is wrapped in a one-element list.
            if (modelItem.applyType == FilterModelItem.FilterBitmapType.ALL) {
                if (null != modelItem.allItemListener) {
                    ((EditToolBarCallback) modelItem.allItemListener).onAdjustBitmapsReady(position, Collections.singletonList(result));
                }
            } else {
                if (null != modelItem.singleItemListener) {
                    AdjustToolBarView.AdjustItemListener listener = ((AdjustFilterListener) modelItem.singleItemListener).host.adjustItemListener;
                    if (null != listener) {
                        listener.onAdjustDataUpdated(modelItem.adjustItems, result);
                    }
                }
            }

            if (null != adjustItem) {
                int value = adjustItem.value;
                // Positive values get a plus sign, for example 20 shows "+20", while zero and
                // negative values are shown as they are.
                if (value > 0) {
                    modelItem.adjustValueLabel.setText(String.format("%s", "+" + adjustItem.value));
                } else {
                    modelItem.adjustValueLabel.setText(String.valueOf(value));
                }
            }
        }
    }
}
