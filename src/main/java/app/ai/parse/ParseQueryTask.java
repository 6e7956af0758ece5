/*
 * Parses a polled response for a task that produces an image, finds the result image URL, loads it
 * into a Bitmap and reports a ResultInfo through the callback. The id check and status branches
 * match the other parse tasks. Loading first asks Glide for a resized bitmap, then tries the URL
 * as a local file, and finally downloads it over plain HTTP; only when all of these fail is the
 * result marked FAILED. Glide's get call blocks, so run belongs on a worker thread.
 */
package app.ai.parse;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.request.RequestStatus;

import app.log2.AppContextHolder;
import app.log2.Logger;

import app.image.BitmapUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParseQueryTask implements Runnable {

    public static final Logger logger = new Logger("ParseQueryResponseTask");

    public interface ResultCallback {

        void onResult(ResultInfo info);
    }

    public final String taskId;

    public final JSONObject response;

    public final ResultCallback callback;

    public ParseQueryTask(String taskId,
                          JSONObject response,
                          ResultCallback callback) {
        this.taskId = taskId;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ResultInfo requestResult = new ResultInfo();
        ResultCallback callback = this.callback;
        JSONObject response = this.response;
        if (response == null) {
            if (callback != null) {
                callback.onResult(requestResult);
            }
            return;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            if (callback != null) {
                callback.onResult(requestResult);
            }
            return;
        }

        String queryTaskId = data.optString("task_id");
        // Stored before the check, so a mismatched result still names the task it came from.
        requestResult.taskId = queryTaskId;
        if (!queryTaskId.equalsIgnoreCase(this.taskId)) {
            if (callback != null) {
                callback.onResult(requestResult);
            }
            return;
        }

        String status = data.optString("status");
        if (status.equalsIgnoreCase("failed")) {
            // Replacing the result drops the task id set above; the failure carries only status,
            // code and message.
            requestResult = new ResultInfo();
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
            requestResult.requestStatus = RequestStatus.PROCESSING;
            // progress is the "sub_task_0" value, or 0 when "sub_tasks" or that key is absent.
            requestResult.progress = progress;
            if (callback != null) {
                callback.onResult(requestResult);
                return;
            }
        } else {
            JSONObject queryResult = data.optJSONObject("result");
            logger.debug("onParseQueryResponseCompleted = " + queryResult);
            if (queryResult == null) {
                if (callback != null) {
                    callback.onResult(requestResult);
                }
                return;
            }
            // Set early and changed to FAILED at the end if no bitmap can be loaded.
            requestResult.requestStatus = RequestStatus.SUCCESSFUL;
            String inputUrl = queryResult.optString("input_url");
            requestResult.extraInfo = inputUrl;
            String resultUrl = queryResult.optString("result_url");
            // When "result_url" is absent or empty, the first entry of the "results" array is used
            // instead; a JSONException there is printed and resultUrl keeps its earlier value.
            if (TextUtils.isEmpty(resultUrl)) {
                JSONArray resultArray = queryResult.optJSONArray("results");
                if (resultArray != null && resultArray.length() > 0) {
                    try {
                        resultUrl = resultArray.getString(0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            Bitmap bitmap = null;
            logger.debug("==> start parse image using glide" + resultUrl);
            if (!TextUtils.isEmpty(resultUrl)) {
                Application context = AppContextHolder.app;
                int[] bitmapSize = BitmapUtils2.getImageSizeFromPath(resultUrl);
                // targetSize[0] and targetSize[1] become the width and height passed to Glide's
                // override and to the scaling fallback.
                int[] targetSize = BitmapUtils2.calculateTargetSize(bitmapSize[0], context, bitmapSize[1]);
                int outWidth = targetSize[0];
                int outHeight = targetSize[1];
                try {
                    // submit().get() waits until Glide finishes; HIGH priority puts this load
                    // ahead of lower-priority Glide requests.
                    bitmap = Glide.with(context).asBitmap().load(resultUrl)
                            .priority(Priority.HIGH).override(outWidth, outHeight).submit().get();
                    if (bitmap == null) {
                        // If Glide hands back null, the URL is tried as a local file path and
                        // scaled to the same target size.
                        Bitmap bitmapFile = BitmapFactory.decodeFile(resultUrl);
                        bitmap = Bitmap.createScaledBitmap(bitmapFile, outWidth, outHeight, false);
                    }
                } catch (Exception e) {
                    // Any failure in these attempts is caught and leaves bitmap null, which sends
                    // control to the HTTP download.
                    bitmap = null;
                }
            }
            // This also runs when resultUrl is empty; then the URL constructor throws
            // MalformedURLException, bitmap stays null and the result becomes FAILED.
            if (bitmap == null) {
                logger.debug("==> parse bitmap using Glide load error,try decode bitmap from url");
                Logger downloadLogger = BitmapUtils2.logger;
                HttpURLConnection connection = null;
                InputStream stream = null;
                try {
                    connection = (HttpURLConnection) new URL(resultUrl).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    stream = connection.getInputStream();
                    // Unlike the Glide path, this decode is not resized, so the bitmap has the
                    // image's full size.
                    bitmap = BitmapFactory.decodeStream(stream);
                } catch (MalformedURLException e) {
                    downloadLogger.debug("==> MalformedURLException ==> wrong image url");
                } catch (IOException e) {
                    downloadLogger.debug("==> IOException ==> BitmapFactory.decodeStream error");
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            downloadLogger.debug("==> IOException ==> close inputStream failed");
                        }
                    }
                }
            }
            if (bitmap != null) {
                // resultUrl is stored only together with a bitmap, so a FAILED result has no
                // result URL but still has input_url in extraInfo.
                requestResult.resultUrl = resultUrl;
                requestResult.resultBitmap = bitmap;
            } else {
                requestResult.requestStatus = RequestStatus.FAILED;
            }
        }
        if (callback != null) {
            callback.onResult(requestResult);
        }
    }
}
