/*
 * Polls an SD task's status until it is SUCCESSFUL, then hands the ResultInfo to the caller's
 * AiCallback. A SdQueryTask run builds the api/sdtask/query URL and sends the request. The JSON
 * reply is parsed by ParseQueryTask on a single-threaded executor, which reports back through a
 * TaggedDispatcher wrapping ResultCallback. That callback schedules a new SdQueryTask 3000 ms
 * later for progress reports and unfinished results, and the shared lastAttemptTime and deadline
 * stop the loop.
 */
package app.ai.polling;

import base.BaseRequestCenter;

import app.request.TaskUrlBuilder;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.request.RequestStatus;

import app.net.RequestCallback;

import app.ai.parse.ParseQueryTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.log2.Logger;

import ai.AiCallback;

import app.ads.admob.TaggedDispatcher;

import org.json.JSONObject;

public final class SdTaskStatusPoller extends BaseRequestCenter {
    public static final Logger LOG = Logger.forClass(AiLogTaskStatusPoller.class);

    public static volatile SdTaskStatusPoller instance;

    public long lastAttemptTime;
    /**
     * Needs to be set above lastAttemptTime before polling starts; otherwise the first run fails
     * with code 32.
     */
    public long deadline;
    public final ScheduledExecutorService scheduler;
    public final ExecutorService executor;

    public SdTaskStatusPoller() {
        super(2);
        scheduler = Executors.newSingleThreadScheduledExecutor();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * One query attempt. Retries create new instances that carry the same taskId and caller
     * callback forward.
     */
    public final class SdQueryTask implements Runnable {
        public final String taskId;
        public final AiCallback callback;

        public SdQueryTask(String taskId, @NonNull AiCallback callback) {
            this.taskId = taskId;
            this.callback = callback;
        }

        public final class SdQueryCallback implements RequestCallback {
            @Override
            public void onFailure(final OkHttpException failure) {
                // A request failure reaches the caller directly and ends polling.
                callback.onFailure(failure);
            }

            @Override
            public void onSuccess(Object obj) {
                ResultCallback resultCallback = new ResultCallback();
                JSONObject resultObj = (JSONObject) obj;
                // The parser's output goes through TaggedDispatcher to resultCallback rather than
                // to a method reference.
                ParseQueryTask parseTask = new ParseQueryTask(taskId, resultObj, new TaggedDispatcher(resultCallback, 14));
                if (executor != null) {
                    executor.submit(parseTask);
                }
            }

            public final class ResultCallback extends AiCallback {
                @Override
                public void onStart() {
                    callback.onStart();
                }

                @Override
                public void onProgress(int progress) {
                    // A progress report schedules another query as well as forwarding progress.
                    // The attempt time is recorded here too, so repeated progress reports still
                    // run into the deadline.
                    lastAttemptTime = System.currentTimeMillis();
                    if (scheduler != null) {
                        scheduler.schedule(new SdQueryTask(taskId, callback), 3000, TimeUnit.MILLISECONDS);
                    }
                    // Progress is forwarded only after the next attempt has been scheduled.
                    callback.onProgress(progress);
                }

                @Override
                public void onSuccess2(ResultInfo resultInfo) {
                    // A null result or any status other than SUCCESSFUL schedules another attempt
                    // in 3000 ms, and the caller hears nothing this round.
                    if (resultInfo == null || resultInfo.requestStatus != RequestStatus.SUCCESSFUL) {
                        // Not finished yet: query again after a short delay
                        lastAttemptTime = System.currentTimeMillis();
                        if (scheduler != null) {
                            scheduler.schedule(new SdQueryTask(taskId, callback), 3000, TimeUnit.MILLISECONDS);
                        }
                    } else {
                        // Completion schedules nothing further, so the loop ends here.
                        callback.onSuccess2(resultInfo);
                    }

                }

                @Override
                public void onFailure(OkHttpException failure) {
                    // The caller receives a new exception carrying only the original code and
                    // message.
                    callback.onFailure(new OkHttpException(failure.getErrorCode(), failure.getErrorMsg()));
                }
            }
        }

        @Override
        public void run() {
            // If the caller's callback reports running, only onStart is forwarded and no query is
            // made, which ends this retry chain.
            if (callback.running) {
                callback.onStart();
                return;
            }
            // An attempt time at or past deadline yields error code 32 rather than another
            // request.
            if (lastAttemptTime >= deadline) {
                callback.onFailure(new OkHttpException(32, "query task status error"));
                return;
            }
            Uri queryUrl = Uri.parse(app.request.AiServer.baseUrl()).buildUpon()
                    .appendEncodedPath("api/sdtask/query")
                    .build();
            Uri.Builder queryUrlBuilder = queryUrl.buildUpon();
            TaskUrlBuilder.appendCommonParams(queryUrlBuilder);
            // taskId is inserted as-is after the common parameters and joined with '&', so the
            // built URL is expected to carry a query string already.
            String url = String.format("%s&task_id=%s", queryUrlBuilder.build().toString(), taskId);
            SdQueryCallback requestCallback = new SdQueryCallback();
            BaseRequestCenter.execute(requestCallback, url);
        }
    }


}
