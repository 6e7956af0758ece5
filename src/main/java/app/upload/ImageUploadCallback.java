package app.upload;

import android.text.TextUtils;

import app.ai.polling.AnalyzeResultCallback;
import app.ai.polling.OssUploadTask;
import app.ai.polling.OssUploadTask.UploadTaskCallback;

import app.network.RequestParams;

import ai.AiCallback;

import tracking.EventTracker;

import base.BaseRequestCenter;

import callback.UploadCallback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.common.network.data.RequestErrorCode;

import java.io.File;

import request.RequestInfo;

public final class ImageUploadCallback implements OSSCompletedCallback {

    public final OssRequestCenter requestCenter;

    public final OssInfo ossInfo;

    public final String objectKey;

    public final UploadCallback uploadCallback;

    public final File file;

    public ImageUploadCallback(OssRequestCenter ossRequestCenter, OssInfo ossInfo, String objectKey, UploadTaskCallback uploadTaskCallback, File file) {
        this.requestCenter = ossRequestCenter;
        this.ossInfo = ossInfo;
        this.objectKey = objectKey;
        // Stored as an UploadCallback but cast back to UploadTaskCallback in both result methods,
        // which holds because the constructor only accepts that type.
        this.uploadCallback = uploadTaskCallback;
        this.file = file;
    }

    @Override
    public final void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        OkHttpException okHttpException;
        PutObjectRequest putRequest = (PutObjectRequest) oSSRequest;
        // Removes every pending callback and message on the center's main-thread handler, not only
        // the ones tied to this upload.
        this.requestCenter.clearHandlerMessages();
        final UploadCallback callback = this.uploadCallback;
        if (callback != null) {
            // A null serviceException means the failure happened on the client side, which is
            // reported with the fixed ERROR_CODE_400405 code and tip. Otherwise the server's
            // status code and raw message are used, so a 403 reply becomes OkHttpException(403,
            // raw message).
            if (serviceException == null) {
                RequestErrorCode requestErrorCode = RequestErrorCode.ERROR_CODE_400405;
                okHttpException = new OkHttpException(requestErrorCode.getErrorCode(), requestErrorCode.getErrorCodeTip());
            } else {
                okHttpException = new OkHttpException(serviceException.getStatusCode(), serviceException.getRawMessage());
            }
            UploadTaskCallback uploadTaskCallback = (UploadTaskCallback) callback;
            AiCallback aiCallback = uploadTaskCallback.task.callback;
            if (aiCallback != null) {
                aiCallback.onFailure(okHttpException);
            }
        }
        // The file is removed only after the callback has run, and deleteTempFile leaves it in
        // place unless it lies under the cache temp folder.
        OssRequestCenter.deleteTempFile(this.requestCenter, this.file);
        EventTracker.getInstance().trackEvent("NET_UploadImageFailed", null);
        if (serviceException == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("upload image failed ==> clientException:[" + clientException.getMessage() + "]"));
        } else {
            // Service failures report the error code, status code, both messages and the part
            // number, and also log the raw message.
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("upload image failed ==> clientException:[" + (clientException == null ? null : clientException.getMessage()) + "]\nserviceException ==> errorCode:" + serviceException.getErrorCode() + "statusCode:" + serviceException.getStatusCode() + "message:" + serviceException.getMessage() + "rawMessage:" + serviceException.getRawMessage() + "partNumber:" + serviceException.getPartNumber()));
            OssRequestCenter.LOGGER.debug("onFailure: " + serviceException.getRawMessage());
        }
    }

    @Override
    public final void onSuccess(OSSRequest oSSRequest, OSSResult ossResult) {
        PutObjectRequest putRequest = (PutObjectRequest) oSSRequest;
        PutObjectResult putResult = (PutObjectResult) ossResult;
        this.requestCenter.clearHandlerMessages();
        EventTracker.getInstance().trackEvent("NET_UploadImageSuccess", null);
        String format = String.format("%s/%s", this.ossInfo.bucketName, this.objectKey);
        OssRequestCenter.LOGGER.debug("onSuccess: " + format);
        final UploadCallback callback = this.uploadCallback;
        if (callback != null) {
            if (!TextUtils.isEmpty(format)) {
                format = String.format("oss://%s", format);
            }
            final String imageUri = format;
            UploadTaskCallback uploadTaskCallback = (UploadTaskCallback) callback;
            if (!TextUtils.isEmpty(imageUri)) {
                OssUploadTask ossUploadTask = uploadTaskCallback.task;
                // The URI is put into the task's own params under "imageuri", and those are the
                // params sent with the follow-up request below.
                ossUploadTask.requestInfo.params.put("imageuri", imageUri);
                AiCallback aiCallback = ossUploadTask.callback;
                BaseRequestCenter requestCenterBase = ossUploadTask.requestCenter;
                RequestInfo requestInfo = ossUploadTask.requestInfo;
                requestCenterBase.getClass();
                // A cancel that arrived during the upload stops the follow-up request here;
                // with no AI callback there is nothing to deliver, so no request is sent.
                if (aiCallback == null) {
                    OssRequestCenter.LOGGER.debug("onSuccess: no ai callback for " + imageUri);
                } else if (aiCallback.running) {
                    aiCallback.onCancelled();
                } else {
                    RequestParams params = requestInfo.params;
                    // AnalyzeResultCallback receives this task's request info and AI callback, so
                    // the analysis response is handled against them.
                    BaseRequestCenter.sendRequest(requestInfo.endpoint, params, new AnalyzeResultCallback(requestInfo, aiCallback));
                }
            }
        }
        // This runs whether or not a follow-up request was sent, since that request refers to the
        // upload by URI and not by this file.
        OssRequestCenter.deleteTempFile(this.requestCenter, this.file);
    }
}
