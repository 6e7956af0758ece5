/*
 * Handles the answer to the task-create post and hands the new task to one of two shared pollers.
 * An answer without a task id fails at once. When the request's method is "analyze", the task goes
 * to TaskStatusPoller, and its result is copied into a ResultInfo for onSuccess2. Any other method
 * goes to AiLogTaskStatusPoller, which gets the AI callback itself. Both pollers are lazily
 * created singletons, this class resets their timing fields for every new task, and each poll runs
 * on the poller's own scheduler.
 */
package app.ai.polling;

import android.text.TextUtils;

import ai.AiCallback;

import analyze.AnalyzeItem;
import analyze.AnalyzeResult;

import app.log2.Logger;
import app.net.RequestCallback;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultDetectInfo;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.request.RequestFeatureType;

import org.json.JSONObject;

import request.RequestInfo;

/**
 * Receives the answer to a task request: with the task id it starts polling the task, whose
 * result then reaches the AI callback.
 */
public final class AnalyzeResultCallback implements RequestCallback {

    public static final Logger LOG = Logger.forClass(AnalyzeResultCallback.class);

    /**
     * How long a task is polled before it counts as failed.
     */
    public static final long QUERY_TIMEOUT = 180000L;

    public final RequestInfo requestInfo;
    public final AiCallback callback;

    public AnalyzeResultCallback(RequestInfo requestInfo, AiCallback callback) {
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // A response that is not a JSONObject, or that has no "data" object, leaves json null, so
        // the failure below uses code -2 and "no task id".
        JSONObject json = data instanceof JSONObject ? ((JSONObject) data).optJSONObject("data") : null;
        String taskId = json == null ? "" : json.optString("task_id");
        if (TextUtils.isEmpty(taskId)) {
            // With a "data" object but an empty or missing "task_id", the server's own
            // exception_code and exception_message are passed on when present; for example
            // {"data":{"exception_code":5}} fails with code 5 and "no task id".
            int code = json == null ? -2 : json.optInt("exception_code", -2);
            String message = json == null ? "no task id" : json.optString("exception_message", "no task id");
            callback.onFailure(new OkHttpException(code, message));
            return;
        }
        LOG.debug("==> task created, task id: " + taskId);
        // The method is the value buildParams stored from request.method, so an empty or null
        // method takes the general poller path below.
        if ("analyze".equals(requestInfo.params.params.get("method"))) {
            // Analyze tasks answer with the labels of the faces found, which the analyze poller's
            // parser reads; each label reaches the callback as one detected region's label.
            if (TaskStatusPoller.instance == null) {
                // Double-checked creation of the single shared poller; every analyze task uses it,
                // so its timing fields always describe the latest task.
                synchronized (TaskStatusPoller.class) {
                    if (TaskStatusPoller.instance == null) {
                        TaskStatusPoller.instance = new TaskStatusPoller();
                    }
                }
            }
            TaskStatusPoller analyzer = TaskStatusPoller.instance;
            // Setting both marks gives this task the full 180000 ms; a task started at 1,000,000
            // ms is polled until 1,180,000 ms.
            analyzer.lastAttemptTime = System.currentTimeMillis();
            analyzer.deadline = analyzer.lastAttemptTime + QUERY_TIMEOUT;
            // The anonymous callback's q receives the parsed result and p receives any failure,
            // and both are forwarded to the AI callback.
            analyzer.scheduler.execute(analyzer.new QueryTask(taskId, new android.support.v4.media.AnalyzeRequestCallback(0) {
                @Override
                public void q(AnalyzeResult result) {
                    ResultInfo info = new ResultInfo();
                    info.taskId = taskId;
                    info.requestStatus = result.requestStatus;
                    for (AnalyzeItem item : result.items) {
                        ResultDetectInfo region = new ResultDetectInfo();
                        region.label = item.label;
                        info.detectInfos.add(region);
                    }
                    callback.onSuccess2(info);
                }

                @Override
                public void p(OkHttpException failure) {
                    callback.onFailure(failure);
                }
            }));
            return;
        }
        // Same lazy creation for every other method; one poller is shared by all non-analyze
        // tasks.
        if (AiLogTaskStatusPoller.instance == null) {
            synchronized (AiLogTaskStatusPoller.class) {
                if (AiLogTaskStatusPoller.instance == null) {
                    AiLogTaskStatusPoller.instance = new AiLogTaskStatusPoller();
                }
            }
        }
        AiLogTaskStatusPoller poller = AiLogTaskStatusPoller.instance;
        long now = System.currentTimeMillis();
        // Detect tasks answer with masks, which the detect parser reads.
        poller.logEnabled = requestInfo.featureType == RequestFeatureType.DETECT;
        // All three marks come from one clock read, so the start and the last attempt are equal
        // and the deadline is exactly QUERY_TIMEOUT after them.
        poller.queryStartTime = now;
        poller.lastAttemptTime = now;
        poller.deadline = now + QUERY_TIMEOUT;
        // Unlike the analyze path, the AI callback goes to the query task without a wrapper.
        poller.scheduler.execute(poller.new AiQueryTask(taskId, callback));
    }

    @Override
    public void onFailure(OkHttpException failure) {
        // A failed create request goes straight to the callback; there is no task id, so nothing
        // is polled.
        callback.onFailure(failure);
    }
}
