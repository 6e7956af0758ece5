/*
 * Holds a GPU filter and the FilterAdjustBinder made for it in final fields, so
 * SingleBitmapFilterTask can copy both onto a FilterModelItem together.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FilterHolder {
    public final GPUImageFilter gpuFilter;
    public final FilterFactory.FilterAdjustBinder filterConfig;

    public FilterHolder(
            GPUImageFilter gpuFilter,
            FilterFactory.FilterAdjustBinder filterConfig
    ) {
        this.gpuFilter = gpuFilter;
        this.filterConfig = filterConfig;
    }
}
