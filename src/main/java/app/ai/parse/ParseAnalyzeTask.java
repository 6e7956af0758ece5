/*
 * Turns a polled JSON response for an analysis task into an AnalyzeResult and hands it to a
 * callback. The caller builds the task with the expected task id, the response and a callback,
 * then runs it. run reads the "data" object, checks its "task_id", branches on "status" and fills
 * the status, error fields or item list before calling back. Each early exit passes the callback
 * an untouched AnalyzeResult.
 */
package app.ai.parse;

import analyze.AnalyzeItem;
import analyze.AnalyzeResult;


import com.welvelix.photoeditor.ai.request.RequestStatus;

import app.log2.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParseAnalyzeTask implements Runnable {

    public static final Logger logger = new Logger("ParseQueryAnalyzeResponseTask");

    public final String taskId;
    public final JSONObject response;
    public final AnalyzeCallback callback;

    public ParseAnalyzeTask(String taskId, JSONObject response, AnalyzeCallback callback) {
        this.taskId = taskId;
        this.response = response;
        this.callback = callback;
    }

    public interface AnalyzeCallback {
        void onRequestResult(AnalyzeResult result);
    }

    @Override
    public final void run() {
        // Created up front so every early exit below has a result to report; on those paths its
        // fields keep their defaults.
        AnalyzeResult requestResult = new AnalyzeResult();
        AnalyzeCallback callback = this.callback;
        JSONObject response = this.response;
        if (response == null) {
            if (callback != null) {
                callback.onRequestResult(requestResult);
            }
            return;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            if (callback != null) {
                callback.onRequestResult(requestResult);
            }
            return;
        }

        String queryTaskId = data.optString("task_id");
        // The match ignores case, so "ABC" matches "abc"; a null taskId never matches, because
        // equalsIgnoreCase returns false for null.
        if (!queryTaskId.equalsIgnoreCase(this.taskId)) {
            if (callback != null) {
                callback.onRequestResult(requestResult);
            }
            return;
        }

        // Only "failed" and "running" are named; any other value, including a missing status, is
        // handled as a finished task.
        String status = data.optString("status");
        if (status.equalsIgnoreCase("failed")) {
            requestResult.requestStatus = RequestStatus.FAILED;
            int errorCode = data.optInt("exception_code");
            String errorMessage = data.optString("exception_message");
            requestResult.code = errorCode;
            requestResult.message = errorMessage;
        } else if (status.equalsIgnoreCase("running")) {
            JSONObject jsonObject = data.optJSONObject("sub_tasks");
            int progress = 0;
            if (jsonObject != null) {
                progress = jsonObject.optInt("sub_task_0");
            }
            // A running task is reported as PROCESSING with no items; with a non-null callback the
            // method returns here, so the callback at the end is not called a second time.
            requestResult.requestStatus = RequestStatus.PROCESSING;
            if (callback != null) {
                callback.onRequestResult(requestResult);
                return;
            }
        } else {
            JSONObject queryResult = data.optJSONObject("result");
            logger.debug("onParseQueryResponseCompleted = " + queryResult);
            if (queryResult == null) {
                if (callback != null) {
                    callback.onRequestResult(requestResult);
                }
                return;
            }
            // Status becomes SUCCESSFUL before the items are read, so a missing or empty "results"
            // array still succeeds and leaves items unset.
            requestResult.requestStatus = RequestStatus.SUCCESSFUL;
            JSONArray analyzeResult = queryResult.optJSONArray("results");
            if (analyzeResult != null && analyzeResult.length() > 0) {
                ArrayList<AnalyzeItem> items = new ArrayList<>();
                for (int i = 0; i < analyzeResult.length(); i++) {
                    // Every array slot adds one item, even a slot that is not a JSON object, so
                    // three entries always give three items, some with no label.
                    AnalyzeItem item = new AnalyzeItem();
                    JSONObject object = analyzeResult.optJSONObject(i);
                    if (object != null) {
                        // Of the parsed fields only gender reaches the item, as its label. Age, race and the
                        // region box are read but dropped.
                        int age = object.optInt("age");
                        String gender = object.optString("gender");
                        String race = object.optString("race");
                        item.label = gender;
                        JSONObject region = object.optJSONObject("region");
                        if (region != null) {
                            int h = region.optInt("h");
                            int w = region.optInt("w");
                            int x = region.optInt("x");
                            int y = region.optInt("y");
                        }
                    }
                    items.add(item);
                }
                requestResult.items = items;
            }
        }
        if (callback != null) {
            callback.onRequestResult(requestResult);
        }
    }
}
