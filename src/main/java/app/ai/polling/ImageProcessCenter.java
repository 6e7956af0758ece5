/*
 * Starts each AI task from an AiRequest. startRequest stores a start time, tells the callback,
 * builds the task-create url and turns the request's public fields into parameters with
 * buildParams. A request that reuses a result or names a remote image is posted at once with
 * AnalyzeResultCallback. A local file is uploaded first by OssUploadTask, which carries the same
 * RequestInfo on to the task request. One instance is shared through getInstance.
 */
package app.ai.polling;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ai.AiCallback;
import ai.AiRequest;

import app.log2.AppContextHolder;
import app.log2.Logger;
import app.network.RequestParams;
import app.request.AiServer;
import app.request.TaskUrlBuilder;

import base.BaseRequestCenter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import request.RequestInfo;

/**
 * Runs the AI requests: the image is uploaded (unless it is already a url), the task is posted to
 * the AI service and polled until its result is there; the callback hears of each step.
 */
public final class ImageProcessCenter extends BaseRequestCenter {

    public static final Logger LOG = Logger.forClass(ImageProcessCenter.class);

    /**
     * volatile makes the double-checked locking in getInstance hold, so another thread never sees
     * a half-built instance.
     */
    public static volatile ImageProcessCenter instance;

    public ImageProcessCenter() {
        super(2);
    }

    @NonNull
    public static ImageProcessCenter getInstance() {
        if (instance == null) {
            synchronized (ImageProcessCenter.class) {
                if (instance == null) {
                    instance = new ImageProcessCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Only delegates, so both entry points behave the same.
     */
    public void submit(AiRequest request, AiCallback callback) {
        startRequest(request, callback);
    }

    public void startRequest(AiRequest request, AiCallback callback) {
        // A null request or callback returns silently; a callback that was given hears nothing,
        // not even onStart.
        if (request == null || callback == null) {
            return;
        }
        // Without an application context the start time is not stored, but the request still runs.
        Context context = AppContextHolder.context;
        if (context != null) {
            // The callbacks report the time a request took from this mark.
            context.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
                    .putLong("net_start_time", System.currentTimeMillis()).apply();
        }
        // onStart fires before the url is built or any upload starts, so it fires even for
        // requests that fail later.
        callback.onStart();
        Uri.Builder builder = Uri.parse(AiServer.baseUrl()).buildUpon().appendEncodedPath("api/task/create");
        TaskUrlBuilder.appendCommonParams(builder);
        RequestInfo requestInfo = new RequestInfo(builder.build().toString(), buildParams(request), request.featureType);
        String image = request.imagePath;
        LOG.debug("==> start request " + request.featureType + ", image: " + image);
        if (request.reuseResult || isRemote(image)) {
            requestInfo.params.put("imageuri", image);
            sendRequest(requestInfo.endpoint, requestInfo.params, new AnalyzeResultCallback(requestInfo, callback));
        } else {
            new OssUploadTask(this, requestInfo, callback, image).start();
        }
    }

    /**
     * The method and feature of the request, and each field its subclass adds.
     */
    public static RequestParams buildParams(AiRequest request) {
        RequestParams params = new RequestParams();
        // The key is always present; a null method becomes the empty string.
        params.put("method", request.method == null ? "" : request.method);
        if (request.featureType != null) {
            // For example AI_SKY becomes "ai_sky"; Locale.ROOT gives the same lower-casing
            // whatever the device locale is.
            params.put("feature", request.featureType.name().toLowerCase(Locale.ROOT));
        }
        // getFields lists only public fields, inherited ones included. Those declared by AiRequest
        // and static ones are skipped, so SkyRequest adds just "skyId". The order of the list is
        // not fixed.
        for (Field field : request.getClass().getFields()) {
            if (field.getDeclaringClass() == AiRequest.class || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(request);
                if (value != null) {
                    params.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and left out, and the request still goes
                // out.
                LOG.error("read request field failed: " + field.getName(), e);
            }
        }
        return params;
    }

    public static boolean isRemote(String image) {
        return !TextUtils.isEmpty(image) && (image.startsWith("http://") || image.startsWith("https://") || image.startsWith("oss://"));
    }
}
