/*
 * Polls an analysis task until its AnalyzeResult is SUCCESSFUL, then passes the result to the
 * caller's q. Each QueryTask run checks the shared deadline and sends one status request. The
 * reply is parsed by ParseAnalyzeTask on a single-threaded executor. A FAILED result is routed to
 * p. Any other status that is not yet SUCCESSFUL schedules a new QueryTask 3000 ms later.
 */
package app.ai.polling;

import base.BaseRequestCenter;

import analyze.AnalyzeResult;

import app.request.TaskUrlBuilder;

import androidx.annotation.NonNull;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.request.RequestStatus;

import app.net.RequestCallback;

import app.ai.parse.ParseAnalyzeTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.log2.Logger;


import org.json.JSONObject;

public final class TaskStatusPoller extends BaseRequestCenter {

    public static final Logger LOG = Logger.forClass(TaskStatusPoller.class);

    public static volatile TaskStatusPoller instance;

    public long lastAttemptTime;
    /**
     * Must exceed lastAttemptTime before the first run, since 0 >= 0 at the defaults rejects the
     * task at once.
     */
    public long deadline;
    public final ScheduledExecutorService scheduler;
    public final ExecutorService executor;

    public TaskStatusPoller() {
        super(2);
        scheduler = Executors.newSingleThreadScheduledExecutor();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * One attempt. Unlike the other pollers, run has no running check before querying.
     */
    public final class QueryTask implements Runnable {
        public final String taskId;
        public final android.support.v4.media.AnalyzeRequestCallback callback;

        public QueryTask(String taskId, @NonNull android.support.v4.media.AnalyzeRequestCallback callback) {
            this.taskId = taskId;
            this.callback = callback;
        }

        public final class QueryCallback implements RequestCallback {
            public final class ResultCallback extends android.support.v4.media.AnalyzeRequestCallback {
                public ResultCallback() {
                    super(0);
                }

                @Override
                public void q(AnalyzeResult result) {
                    // A null result or any status other than SUCCESSFUL records the time and
                    // queues another attempt 3000 ms later, with nothing sent to the caller.
                    if (result == null || result.requestStatus != RequestStatus.SUCCESSFUL) {
                        // Not finished yet: query again after a short delay
                        lastAttemptTime = System.currentTimeMillis();
                        if (scheduler != null) {
                            scheduler.schedule(new QueryTask(taskId, callback), 3000, TimeUnit.MILLISECONDS);
                        }
                    } else {
                        // A SUCCESSFUL result goes to the caller and no further task is scheduled.
                        callback.q(result);
                    }

                }

                @Override
                public void p(OkHttpException failure) {
                    // The caller gets a new exception holding only the original code and message.
                    callback.p(new OkHttpException(failure.getErrorCode(), failure.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(final OkHttpException failure) {
                    // A failed request is passed to p unchanged and is not retried.
                    callback.p(failure);
            }

            @Override
            public void onSuccess(Object obj) {
                ResultCallback resultCallback = new ResultCallback();
                JSONObject resultObj = (JSONObject) obj;
                // The lambda receives ParseAnalyzeTask's parsed result; statuses other than FAILED
                // go to q, which decides between finishing and retrying.
                ParseAnalyzeTask parseTask = new ParseAnalyzeTask(taskId, resultObj, analyzeResult -> {
                    // A FAILED result goes to the failure path with its code and message.
                    if (analyzeResult.requestStatus == RequestStatus.FAILED) {
                        resultCallback.p(new OkHttpException(analyzeResult.code, analyzeResult.message));
                    } else {
                        resultCallback.q(analyzeResult);
                    }
                });
                if (executor != null) {
                    executor.submit(parseTask);
                }
            }
        }

        @Override
        public void run() {
            // Once the attempt time reaches deadline, p receives error code 32 and polling stops.
            if (lastAttemptTime >= deadline) {
                callback.p(new OkHttpException(32, "query task status error"));
                return;
            }
            String url = TaskUrlBuilder.buildTaskQueryUrl(taskId);
            BaseRequestCenter.execute(new QueryCallback(), url);
        }
    }
}
