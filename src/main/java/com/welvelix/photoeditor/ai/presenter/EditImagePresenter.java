/*
 * Forwards AI task events to the attached view, cast to AiResultCallback, and reports the user's
 * choices on a finished task to the server. Each event handler reads the view at call time and
 * drops the event when no view is attached, so late events are lost rather than failing.
 * Cancellation only touches cancelHolder, which must be assigned elsewhere before cancel has any
 * effect.
 */
package com.welvelix.photoeditor.ai.presenter;

import android.net.Uri;

import com.google.gson.Gson;
import app.request.AiServer;
import com.welvelix.photoeditor.ai.ResultInfo;

import app.ai.callback.AiResultCallback;
import app.ai.callback.AiTaskListener;

import base.BaseRequestCenter;

import java.util.List;

import app.log2.Logger;

import model.UserOperateInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.process.PresenterProcessCallback;

import app.ai.polling.ImageProcessCenter;

import app.request.TaskUrlBuilder;

public class EditImagePresenter
        extends EditBasePresenter<AiResultCallback> implements AiTaskListener {

    public static final Logger LOG = new Logger("EditImagePresenter");
    public PresenterProcessCallback cancelHolder;

    @Override
    public final void onProgress(int progress) {
        LOG.debug("===> onGetProgress: " + progress);
        AiResultCallback callback = (AiResultCallback) view;
        if (callback == null) {
            return;
        }
        callback.onProgress(progress);
    }

    @Override
    public final void onTaskStarted() {
        AiResultCallback callback = (AiResultCallback) view;
        if (callback == null) {
            return;
        }
        callback.onStarted();
    }

    @Override
    public final void onError(int errorCode, String message) {
        AiResultCallback callback = (AiResultCallback) view;
        if (callback == null) {
            return;
        }
        callback.onFailed(errorCode, message);
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo) {
        LOG.debug("===> processOnSuccess");
        AiResultCallback callback = (AiResultCallback) view;
        if (callback == null) {
            return;
        }
        callback.onSuccess(resultInfo);
    }

    /**
     * Does nothing while cancelHolder is null; otherwise it only sets the holder's running field
     * to true and stops nothing itself.
     */
    public final void cancel() {
        if (cancelHolder != null) {
            cancelHolder.running = true;
        }
    }


    @Override
    public final void onResult(UserOperateInfo userOperateInfo) {
        ImageProcessCenter.getInstance();
        // Builds a body shaped like {"task_id": ..., "save_images": [...], "rating": ...} and
        // posts it to api/task/user_operate with the common query parameters added.
        JSONObject object = new JSONObject();
        try {
            object.put("task_id", userOperateInfo.taskId);
            List saveImages = userOperateInfo.saveImages;
            Gson gson = new Gson();
            // Gson turns the list into a JSON string, and JSONArray parses it back so it nests as
            // an array rather than a quoted string.
            object.put("save_images", new JSONArray(gson.toJson(saveImages)));
            object.put("rating", userOperateInfo.rating);
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so the request below is never sent.
            throw new RuntimeException(e);
        }
        Uri.Builder builder = Uri.parse(AiServer.baseUrl()).buildUpon().appendEncodedPath("api/task/user_operate");
        TaskUrlBuilder.appendCommonParams(builder);
        BaseRequestCenter.postJson(builder.build().toString(), object, null);
    }
}
