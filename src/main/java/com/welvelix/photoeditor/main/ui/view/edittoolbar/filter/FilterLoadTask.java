/*
 * Renders one photo with a chosen filter preset in the background, then sets up the strength
 * controls and stores the result on the main thread. doInBackground creates the preset filter and
 * its adjust binder and keeps them on the model as adjustFilter, adjustCallback and cachedState,
 * where onSuccess reads adjustCallback. onSuccess writes the rendered bitmap, the preset and its
 * strength into the passed edit state. It then notifies the adjust listener and posts a
 * FilterGroupState event.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustFilterListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.warkiz.tickseekbar.TickSeekBar;

import org.greenrobot.eventbus.EventBus;

import app.event.banner.FilterGroupState;

import app.filter.FilterEditState;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public final class FilterLoadTask extends ThreadUtils.SimpleTask {
    public final FilterModelItem observable;
    public final FilterItemInfo filterItemInfo;
    public final Bitmap bitmap;
    public final TickSeekBar seekBar;
    public final ViewGroup container;
    public final FilterEditState itemHolder;

    public FilterLoadTask(FilterModelItem observable, FilterItemInfo filterItemInfo, Bitmap bitmap, TickSeekBar seekBar, LinearLayout container, FilterEditState itemHolder) {
        this.observable = observable;
        this.filterItemInfo = filterItemInfo;
        this.bitmap = bitmap;
        this.seekBar = seekBar;
        this.container = container;
        this.itemHolder = itemHolder;
    }

    @Override 
    public Object doInBackground() throws Throwable {
        // These model fields are written from the background thread.
        observable.adjustFilter = FilterFactory.createFilter(observable.getContext(), filterItemInfo);
        observable.adjustCallback = new FilterFactory.FilterAdjustBinder(observable.adjustFilter, filterItemInfo);
        observable.cachedState = new FilterHolder(observable.adjustFilter, observable.adjustCallback);
        GPUImage image = new GPUImage(observable.getContext());
        image.setFilter(observable.adjustFilter);
        image.setImage(bitmap);

        Bitmap result;
        try {
            // A render failure is reported to Crashlytics, tagged SINGLE, and the task returns
            // null; deleteImage is not reached on that path, and onSuccess does nothing with null.
            result = image.getBitmapWithFilterApplied();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new GPUImageFilterException(FilterModelItem.FilterBitmapType.SINGLE));
            return null;
        }

        image.deleteImage();
        return result;
    }

    @Override 
    public void onSuccess(Object r) {
        Bitmap result = (Bitmap) r;
        if (null != result) {
            int progress = 0;
            // Adjustable presets show the seek bar; other presets hide the title container and
            // reset the bar to 0.
            if (observable.adjustCallback.canAdjust()) {
                observable.progressImage.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = observable.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                // Reads "is_adjust_filter_enabled" from the "main" preferences, which defaults to
                // false when absent.
                boolean adjustable = sharedPreferences != null
                        && sharedPreferences.getBoolean("is_adjust_filter_enabled", false);
                if (adjustable && null != observable.progressText) {
                    observable.progressText.setVisibility(View.VISIBLE);
                    // Shows the bar's current position converted by the binder's progressToValue.
                    observable.progressText.setText(String.valueOf(observable.adjustCallback.progressToValue(seekBar.getProgress())));
                }

                observable.adjustCallback.bindAdjustView(container, seekBar);
                // Progress is read after bindAdjustView, so the stored strength matches the bar as
                // bound.
                progress = seekBar.getProgress();
            } else {
                container.setVisibility(View.GONE);
                if (null != observable.progressText) {
                    observable.progressText.setVisibility(View.GONE);
                }

                // A non-adjustable preset is stored with strength 0.
                seekBar.setProgress(0.0F);
            }

            // Mutates the state object handed in by the caller, so the model's edit data changes
            // directly.
            itemHolder.bitmap = result;
            itemHolder.filterData.setFilterItemInfo(filterItemInfo);
            itemHolder.filterData.setFilterAdjustValue(progress);
            // Assumes singleItemListener is an AdjustFilterListener; any other type throws
            // ClassCastException.
            AdjustToolBarView.AdjustItemListener listener = ((AdjustFilterListener) observable.singleItemListener).host.adjustItemListener;
            if (null != listener) {
                listener.onFilterItemSelected(result, filterItemInfo, progress);
            }

            observable.resultBitmap = result;
            EventBus.getDefault().post(new FilterGroupState(observable.isPhoto, null));
        }
    }
}
