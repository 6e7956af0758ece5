/*
 * Receives the result of a filter category request: on success the category is handed to a
 * runnable posted on the main handler, and on failure an error is logged. Both outcomes clear
 * modelItem.requestCall.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.util.Log;

import androidx.annotation.NonNull;

import filter.FilterCategory;

public final class FilterRequestCallback implements FilterInfoUtils.FilterInfoCallback {
    public final FilterModelItem modelItem;

    public FilterRequestCallback(FilterModelItem observable) {
        modelItem = observable;
    }

    @Override 
    public void onSuccess(@NonNull FilterCategory category) {
        // Posting moves the category handling onto the main handler's thread.
        modelItem.mainHandler.post(new com.smaato.sdk.nativead.view.a_2(12, this, category));
        modelItem.requestCall = null;
    }

    @Override 
    public void onFailure() {
        Log.e("FilterModelItem", "onFailure: requestFilters");
        modelItem.requestCall = null;
    }
}
