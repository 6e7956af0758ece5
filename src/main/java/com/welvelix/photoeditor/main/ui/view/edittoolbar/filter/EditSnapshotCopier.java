/*
 * Creates a FilterEditState sharing the given state's bitmap, filterData and adjustData, with the
 * last argument set to false.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import app.filter.FilterEditState;

public final class EditSnapshotCopier {
    public static FilterEditState copyWithoutAdjust(FilterEditState state) {
        return new FilterEditState(state.bitmap, state.filterData, state.adjustData, false);
    }
}
