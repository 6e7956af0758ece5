/*
 * Uploads one local image before its AI task is created. start asks the sts_token endpoint for
 * credentials through OssInitCallback. The answer comes back to this task's onSuccess or
 * onFailure. onSuccess then reads the info and client that OssRequestCenter holds, builds a unique
 * object key and starts the asynchronous put, and the upload callback takes the key on from there.
 */
package app.ai.polling;

import android.net.Uri;
import android.text.TextUtils;

import ai.AiCallback;

import app.callback2.ResultCallback;
import app.request.AiServer;
import app.request.TaskUrlBuilder;
import app.upload.ForwardingUploadCallback;
import app.upload.ImageUploadCallback;
import app.upload.OssInfo;
import app.upload.OssInitCallback;
import app.upload.OssRequestCenter;

import base.BaseRequestCenter;

import callback.UploadCallback;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import java.io.File;
import java.util.UUID;

import request.RequestInfo;

/**
 * Uploads the image of one AI request to the storage bucket: it asks the AI service for the bucket
 * and its credentials, then puts the file; ImageUploadCallback then sends the task request.
 */
public final class OssUploadTask implements ResultCallback {

    public final BaseRequestCenter requestCenter;
    public final RequestInfo requestInfo;
    public final AiCallback callback;
    public final String filePath;

    public OssUploadTask(BaseRequestCenter requestCenter, RequestInfo requestInfo, AiCallback callback, String filePath) {
        this.requestCenter = requestCenter;
        this.requestInfo = requestInfo;
        this.callback = callback;
        this.filePath = filePath;
    }

    /**
     * Asks for fresh credentials; the put follows in onSuccess.
     */
    public void start() {
        Uri.Builder builder = Uri.parse(AiServer.baseUrl()).buildUpon().appendEncodedPath("api/oss/sts_token");
        TaskUrlBuilder.appendCommonParams(builder);
        OssRequestCenter center = OssRequestCenter.getInstance();
        // The forwarding callback routes the outcome back to this task, so onSuccess or onFailure
        // runs once the credential request ends.
        BaseRequestCenter.execute(new OssInitCallback(center, new ForwardingUploadCallback(this)), builder.build().toString());
    }

    @Override
    public void onSuccess() {
        OssRequestCenter center = OssRequestCenter.getInstance();
        // Both come from the shared OssRequestCenter, so they hold whatever the last credential
        // request left there; if either is missing, the upload fails.
        OssInfo info = center.ossInfo;
        OSSClient client = center.ossClient;
        if (info == null || client == null) {
            onFailure();
            return;
        }
        // When the callback's running flag is set, nothing is uploaded and the callback hears
        // onCancelled instead.
        if (callback.running) {
            callback.onCancelled();
            return;
        }
        File file = new File(filePath);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A random UUID keeps keys from clashing: "IMG_1.png" gives "<uuid>.png", and "photo",
        // which has no dot, gives "<uuid>.jpg".
        String objectKey = UUID.randomUUID().toString() + (dot >= 0 ? name.substring(dot) : ".jpg");
        if (!TextUtils.isEmpty(info.dataFolder)) {
            // With a data folder of "in", the key becomes "in/<uuid>.png".
            objectKey = info.dataFolder + "/" + objectKey;
        }
        PutObjectRequest putRequest = new PutObjectRequest(info.bucketName, objectKey, filePath);
        // The handle is kept on the shared center, so a later upload replaces it.
        center.uploadTask = client.asyncPutObject(putRequest,
                new ImageUploadCallback(center, info, objectKey, new UploadTaskCallback(), file));
    }

    @Override
    public void onFailure() {
        // Every failure to get credentials, and a missing info or client, reports the same code
        // 17.
        callback.onFailure(new OkHttpException(17, "get oss info failed"));
    }

    /**
     * Lets the upload callback reach the task that started it, through its task field.
     */
    public final class UploadTaskCallback implements UploadCallback {
        public final OssUploadTask task = OssUploadTask.this;
    }
}
