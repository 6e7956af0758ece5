package app.ai.polling;

import android.text.TextUtils;

import ai.AiCallback;

import app.log2.Logger;
import app.net.RequestCallback;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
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
        JSONObject json = data instanceof JSONObject ? ((JSONObject) data).optJSONObject("data") : null;
        String taskId = json == null ? "" : json.optString("task_id");
        if (TextUtils.isEmpty(taskId)) {
            int code = json == null ? -2 : json.optInt("exception_code", -2);
            String message = json == null ? "no task id" : json.optString("exception_message", "no task id");
            callback.onFailure(new OkHttpException(code, message));
            return;
        }
        LOG.debug("==> task created, task id: " + taskId);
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
        poller.queryStartTime = now;
        poller.lastAttemptTime = now;
        poller.deadline = now + QUERY_TIMEOUT;
        poller.scheduler.execute(poller.new AiQueryTask(taskId, callback));
    }

    @Override
    public void onFailure(OkHttpException failure) {
        callback.onFailure(failure);
    }
}
