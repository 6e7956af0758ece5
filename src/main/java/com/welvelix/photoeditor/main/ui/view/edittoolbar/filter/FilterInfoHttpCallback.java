package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of the filter-list request: the list is merged into the saved one and the result goes to
 * the filter tool's request callback.
 */
public final class FilterInfoHttpCallback implements Callback {

    public final Context context;
    public final FilterRequestCallback callback;

    public FilterInfoHttpCallback(Context context, FilterRequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        FilterInfoUtils.LOG.error("request filter list failed", e);
        callback.onFailure();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            callback.onFailure();
            return;
        }
        FilterInfoUtils.syncFilterInfo(body.string(), callback, context);
    }
}
