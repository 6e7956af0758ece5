/*
 * OkHttp callback for the filter list request. The body of a 200 response is read as text and
 * handed to FilterInfoUtils.syncFilterInfo. Transport errors, other status codes, a null body or a
 * read error call onFailure on the request callback instead.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FilterListCallback implements Callback {
    /**
     * Held under the FilterInfoCallback type but always built from a FilterRequestCallback, which
     * is why the failure paths cast it back.
     */
    public final FilterInfoUtils.FilterInfoCallback callback;

    public final Context context;

    public FilterListCallback(Context context, FilterRequestCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        FilterInfoUtils.LOG.error("requestFilters error: " + e.getMessage(), null);
        ((FilterRequestCallback) callback).onFailure();
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        int statusCode = response.code();
        // Only exactly 200 counts as success; other 2xx codes also report failure.
        if (statusCode != 200) {
            ((FilterRequestCallback) callback).onFailure();
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            ((FilterRequestCallback) callback).onFailure();
            return;
        }
        try {
            // string() reads the whole body into memory and closes it.
            String list = body.string();
            FilterInfoUtils.syncFilterInfo(list, callback, context);
        } catch (IOException e) {
            FilterInfoUtils.LOG.error("requestFilters error: " + e.getMessage(), null);
            ((FilterRequestCallback) callback).onFailure();
        }
    }
}
