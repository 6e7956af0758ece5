/*
 * Polls a remote AI task until its status is SUCCESSFUL, then gives the ResultInfo to the caller's
 * AiCallback. Each AiQueryTask run sends one status request through BaseRequestCenter. The JSON
 * reply is parsed on a single-threaded executor, and the parsed result comes back to an inner
 * callback. That callback either finishes or schedules a new AiQueryTask 3000 ms later. Every task
 * shares the outer lastAttemptTime and deadline, which end the loop once an attempt time reaches
 * the deadline.
 */
package app.ai.polling;

import base.BaseRequestCenter;

import app.request.TaskUrlBuilder;

import androidx.annotation.NonNull;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.request.RequestStatus;

import app.net.RequestCallback;

import app.ai.parse.ParseDetectTask;
import app.ai.parse.ParseQueryTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.log2.Logger;

import ai.AiCallback;


import org.json.JSONObject;

public final class AiLogTaskStatusPoller extends BaseRequestCenter {
    public static final Logger LOG = Logger.forClass(AiLogTaskStatusPoller.class);

    public static volatile AiLogTaskStatusPoller instance;

    /**
     * Set to the current time each time a retry is scheduled, and compared against deadline at the
     * start of every run.
     */
    public long lastAttemptTime;
    /**
     * Must be set above lastAttemptTime before the first run: with both at their default 0, the
     * check 0 >= 0 fails the task immediately.
     */
    public long deadline;
    /**
     * Subtracted from the current time in the completion log line, then reset to 0.
     */
    public long queryStartTime = 0;
    /**
     * When true, replies go to ParseDetectTask and LogResultCallback; when false, to
     * ParseQueryTask and ResultCallback.
     */
    public boolean logEnabled;
    public final ScheduledExecutorService scheduler;
    public final ExecutorService executor;

    public AiLogTaskStatusPoller() {
        super(2);
        // The scheduler only delays retries, while the executor parses replies one at a time off
        // the request callback.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * One poll attempt. Each retry is a new instance with the same taskId and callback, so the
     * caller's callback sees every outcome.
     */
    public final class AiQueryTask implements Runnable {
        public final String taskId;
        public final AiCallback callback;

        public AiQueryTask(String taskId, @NonNull AiCallback callback) {
            this.taskId = taskId;
            this.callback = callback;
        }

        public final class AiQueryCallback implements RequestCallback {

            public final class ResultCallback extends AiCallback {
                @Override
                public void onStart() {
                    callback.onStart();
                }

                @Override
                public void onSuccess2(ResultInfo resultInfo) {
                    // A null result and any non-SUCCESSFUL status are handled the same way:
                    // nothing reaches the caller this round, and a fresh attempt runs 3000 ms
                    // later.
                    if (resultInfo == null || resultInfo.requestStatus != RequestStatus.SUCCESSFUL) {
                        // Not finished yet: query again after a short delay
                        lastAttemptTime = System.currentTimeMillis();
                        if (scheduler != null) {
                            scheduler.schedule(new AiQueryTask(taskId, callback), 3000, TimeUnit.MILLISECONDS);
                        }
                    } else {
                        // Success schedules no further task, which ends the polling loop for this
                        // taskId.
                        LOG.info("==> ai_logs query task completed,query task cost time:" + (System.currentTimeMillis() - queryStartTime));
                        queryStartTime = 0;
                        callback.onSuccess2(resultInfo);
                    }
                }

                @Override
                public void onFailure(OkHttpException failure) {
                    // Rewrapped so the caller gets a new exception built from only the error code
                    // and message.
                    callback.onFailure(new OkHttpException(failure.getErrorCode(), failure.getErrorMsg()));
                }
            }

            /**
             * Receives results from ParseDetectTask and applies the same retry-or-finish rules as
             * ResultCallback.
             */
            public final class LogResultCallback extends AiCallback {

                @Override
                public void onStart() {
                    callback.onStart();
                }

                @Override
                public void onSuccess2(ResultInfo resultInfo) {
                    if (resultInfo == null || resultInfo.requestStatus != RequestStatus.SUCCESSFUL) {
                        // Not finished yet: query again after a short delay
                        lastAttemptTime = System.currentTimeMillis();
                        if (scheduler != null) {
                            scheduler.schedule(new AiQueryTask(taskId, callback), 3000, TimeUnit.MILLISECONDS);
                        }
                    } else {
                        LOG.info("==> ai_logs query task completed,query task cost time:" + (System.currentTimeMillis() - queryStartTime));
                        queryStartTime = 0;
                        callback.onSuccess2(resultInfo);
                    }
                }

                @Override
                public void onFailure(OkHttpException failure) {
                    callback.onFailure(new OkHttpException(failure.getErrorCode(), failure.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(final OkHttpException failure) {
                // A failed request is not retried; it goes straight to the caller.
                callback.onFailure(failure);
            }

            @Override
            public void onSuccess(Object obj) {
                if (logEnabled) {
                    LogResultCallback logResultCallback = new LogResultCallback();
                    // ParseDetectTask gets the task id, the raw JSON reply and onSuccess2 as its
                    // result consumer.
                    ParseDetectTask parseTask = new ParseDetectTask(taskId, (JSONObject) obj,
                            logResultCallback::onSuccess2);
                    if (executor != null) {
                        executor.submit(parseTask);
                    }
                } else {
                    ResultCallback resultCallback = new ResultCallback();
                    ParseQueryTask parseTask = new ParseQueryTask(taskId, (JSONObject) obj,
                            resultCallback::onSuccess2);
                    if (executor != null) {
                        executor.submit(parseTask);
                    }
                }
            }
        }

        @Override
        public void run() {
            // While the caller's callback reports running, only onStart is forwarded and no
            // request is sent, so this retry chain stops here.
            if (callback.running) {
                callback.onStart();
                return;
            }
            // Once the latest attempt time reaches deadline, the caller gets error code 32 instead
            // of another query.
            if (lastAttemptTime >= deadline) {
                callback.onFailure(new OkHttpException(32, "query task status error"));
                return;
            }
            String url = TaskUrlBuilder.buildTaskQueryUrl(taskId);
            AiQueryCallback callback = new AiQueryCallback();
            // The local callback shadows the field from here on, but the caller's callback is
            // still reached through the inner classes.
            BaseRequestCenter.execute(callback, url);
        }
    }

}
