package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import gpufilter.FilterProgram;

/**
 * Pairs a filter program with its config so both are reused together.
 */
public final class FilterHolder {
    public final FilterProgram gpuFilter;
    public final FilterLoader.FilterProgramHolder filterConfig;

    public FilterHolder(
            FilterProgram gpuFilter,
            FilterLoader.FilterProgramHolder filterConfig
    ) {
        this.gpuFilter = gpuFilter;
        this.filterConfig = filterConfig;
    }
}
