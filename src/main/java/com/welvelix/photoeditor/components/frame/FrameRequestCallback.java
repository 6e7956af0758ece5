/*
 * Handles the OkHttp response to the frames request on OkHttp's callback thread. Only a 200
 * response with a body is read in full and passed, with the listener, to
 * FrameInfoStore.saveJsonAndNotify. Any other status, a missing body, a network error or a failed
 * read goes straight to the listener's onFailure.
 */
package com.welvelix.photoeditor.components.frame;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FrameRequestCallback implements Callback {

    public final FrameInfoStore infoStore;

    public final FrameInfoStore.FrameLoadCallback requestListener;

    public final Context context;

    public FrameRequestCallback(FrameInfoStore infoStore, AllFramesRequestCallback requestListener, Context context) {
        this.infoStore = infoStore;
        this.requestListener = requestListener;
        this.context = context;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        FrameInfoStore.LOGGER.error("requestFilters error: " + e.getMessage(), null);
        ((AllFramesRequestCallback) requestListener).onFailure();
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        // Any status other than 200, including other 2xx codes, counts as a failure.
        if (response.code() != 200) {
            ((AllFramesRequestCallback) requestListener).onFailure();
            return;
        }

        ResponseBody body = response.body();
        if (body == null) {
            ((AllFramesRequestCallback) requestListener).onFailure();
            return;
        }

        try {
            // string() reads the whole body into memory and closes it.
            String bodyString = body.string();
            infoStore.saveJsonAndNotify(bodyString, requestListener);
        } catch (IOException e) {
            FrameInfoStore.LOGGER.error("requestFilters error: " + e.getMessage(), null);
            ((AllFramesRequestCallback) requestListener).onFailure();
        }
    }
}
