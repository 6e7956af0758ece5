/*
 * Parses a polled response for a detection task and reports a ResultInfo through the callback. For
 * each detected object it downloads a mask image over HTTP, recolors its visible pixels, saves it
 * as a temporary PNG and records the label, confidence, saved path and box. The id check and the
 * failed, running and finished branches follow the same order as the other parse tasks. Network
 * and file work run inside run, so it blocks its thread until every mask is handled. A failed mask
 * marks the whole result FAILED, while later detections are still processed.
 */
package app.ai.parse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


import com.welvelix.photoeditor.ai.ResultDetectInfo;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.request.RequestStatus;

import app.log2.Logger;

import app.image.BitmapUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.bitmap.BitmapAnalyzer;

import org.json.JSONArray;
import org.json.JSONObject;

import app.image.io.TempPhotoSaver;

import app.assets.PathHelper;

public final class ParseDetectTask implements Runnable {

    public static final Logger logger = new Logger("ParseQueryDetectResponseTask");

    public interface DetectCallback {
        void onAiResult(ResultInfo info);
    }

    public final String taskId;
    public final JSONObject response;
    public final DetectCallback callback;

    public ParseDetectTask(String taskId,
                           JSONObject response,
                           DetectCallback callback) {
        this.taskId = taskId;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ResultInfo requestResult = new ResultInfo();
        DetectCallback callback = this.callback;
        JSONObject response = this.response;
        if (response == null) {
            if (callback != null) {
                callback.onAiResult(requestResult);
            }
            return;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            if (callback != null) {
                callback.onAiResult(requestResult);
            }
            return;
        }

        String queryTaskId = data.optString("task_id");
        // Stored before the check, so even a mismatched result tells the callback which task it
        // came from.
        requestResult.taskId = queryTaskId;
        if (!queryTaskId.equalsIgnoreCase(this.taskId)) {
            if (callback != null) {
                callback.onAiResult(requestResult);
            }
            return;
        }

        String status = data.optString("status");
        if (status.equalsIgnoreCase("failed")) {
            logger.debug("==> ParseQueryDetectResponseTask failed");
            // A fresh ResultInfo replaces the one holding the task id, so a failure result carries
            // only status, code and message.
            requestResult = new ResultInfo();
            requestResult.requestStatus = RequestStatus.FAILED;
            int errorCode = data.optInt("exception_code");
            String errorMessage = data.optString("exception_message");
            requestResult.code = errorCode;
            requestResult.message = errorMessage;
        } else if (status.equalsIgnoreCase("running")) {
            logger.debug("==> ParseQueryDetectResponseTask running");
            JSONObject jsonObject = data.optJSONObject("sub_tasks");
            int progress = 0;
            if (jsonObject != null) {
                progress = jsonObject.optInt("sub_task_0");
            }
            requestResult.requestStatus = RequestStatus.PROCESSING;
            // progress is the "sub_task_0" value, or 0 when "sub_tasks" or that key is absent.
            requestResult.progress = progress;
            if (callback != null) {
                callback.onAiResult(requestResult);
                return;
            }
        } else {
            JSONObject detectResult = data.optJSONObject("result");
            logger.debug("==> ParseQueryDetectResponseTask completed,result is: " + detectResult);
            if (detectResult == null) {
                if (callback != null) {
                    callback.onAiResult(requestResult);
                }
                return;
            }
            JSONArray detectArray = detectResult.optJSONArray("results");
            // Downloads happen only for a non-empty "results" array; a missing or empty one is
            // reported below as SUCCESSFUL with no detections.
            if (detectArray != null && detectArray.length() > 0) {
                requestResult.requestStatus = RequestStatus.SUCCESSFUL;
                ArrayList<ResultDetectInfo> results = new ArrayList<>();
                logger.debug("==> ParseQueryDetectResponseTask try cache url bitmaps");
                for (int i = 0; i < detectArray.length(); i++) {
                    ResultDetectInfo detectInfo = new ResultDetectInfo();
                    JSONObject item = detectArray.optJSONObject(i);
                    // Slots that are not JSON objects are skipped, so the result list can be
                    // shorter than the array.
                    if (item != null) {
                        String label = item.optString("label");
                        // Confidence is read as a double, so a fractional value such as 0.87
                        // keeps its value before the float cast.
                        double confidence = item.optDouble("confidence", 0);
                        String maskUrl = item.optString("mask_url");
                        detectInfo.label = label;
                        detectInfo.confidence = (float) confidence;
                        Logger downloadLogger = BitmapUtils2.logger;
                        Bitmap bitmap = null;
                        HttpURLConnection connection = null;
                        InputStream stream = null;
                        try {
                            // A malformed "mask_url" makes the URL constructor throw
                            // MalformedURLException, which is logged and leaves bitmap null.
                            connection = (HttpURLConnection) new URL(maskUrl).openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            stream = connection.getInputStream();
                            // The mask only needs its alpha channel
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                            // decodeStream returns null when the bytes are not a decodable image,
                            // which also ends in the FAILED branch below.
                            bitmap = BitmapFactory.decodeStream(stream, null, options);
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
                        if (bitmap != null) {
                            // The ARGB_8888 copy has four bytes per pixel, so the loop below can
                            // step by four and find alpha at offset 3.
                            Bitmap argbBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                            int width = argbBitmap.getWidth();
                            int height = argbBitmap.getHeight();
                            // The buffer holds width times height times four bytes; a 100 by 50
                            // mask takes 20000 bytes, that is 5000 pixels.
                            ByteBuffer buffer = ByteBuffer.allocate(argbBitmap.getByteCount());
                            argbBitmap.copyPixelsToBuffer(buffer);
                            byte[] pixels = buffer.array();
                            // Pixels are RGBA; paint every non-transparent pixel with the mask color
                            for (int p = 0; p < pixels.length; p += 4) {
                                if ((pixels[p + 3] & 0xff) != 0) {
                                    int color = BitmapAnalyzer.RED_HIGHLIGHT;
                                    // Shifts pull red, green and blue out of the packed color; for
                                    // 0x112233 the bytes become 0x11, 0x22 and 0x33, while alpha
                                    // at p + 3 is kept, so partly transparent edges stay partly
                                    // transparent.
                                    pixels[p] = (byte) (color >> 16 & 0xff);
                                    pixels[p + 1] = (byte) (color >> 8 & 0xff);
                                    pixels[p + 2] = (byte) (color & 0xff);
                                }
                            }
                            // A new bitmap of the same width, height and config receives the
                            // edited bytes, so the buffer length matches exactly.
                            Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            maskBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
                            argbBitmap.recycle();
                            // PNG keeps the alpha channel that outlines the masked area; the
                            // callback gets the saved file path, not the bitmap.
                            File cache = TempPhotoSaver.saveTempBitmap(maskBitmap, PathHelper.getTempDir().getAbsolutePath(), Bitmap.CompressFormat.PNG);
                            if (cache != null) {
                                detectInfo.maskPath = cache.getPath();
                            } else {
                                // A failed save or download turns the whole result FAILED, yet the
                                // loop goes on and this detection is still added without a mask
                                // path.
                                requestResult.requestStatus = RequestStatus.FAILED;
                            }
                        } else {
                            requestResult.requestStatus = RequestStatus.FAILED;
                        }
                        JSONArray boxArray = item.optJSONArray("bbox");
                        if (boxArray != null) {
                            // The box always has four slots; optLong truncates each value, so 12.7
                            // becomes 12 and then 12.0f, and a non-numeric entry becomes 0.
                            float[] box = new float[4];
                            for (int w = 0; w < boxArray.length(); w++) {
                                long v = boxArray.optLong(w);
                                box[w] = (float) v;
                            }
                            detectInfo.box = box;
                        }
                        results.add(detectInfo);
                    }
                }
                // Set even when some masks failed, so callers can see partial detections alongside
                // a FAILED status.
                requestResult.detectInfos = results;
            } else {
                requestResult.requestStatus = RequestStatus.SUCCESSFUL;
            }
        }
        if (callback != null) {
            callback.onAiResult(requestResult);
        }
    }
}
