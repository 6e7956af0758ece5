package oss.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import config.UploadConfig;
import result.OssResult;

/**
 * Bundles everything one upload needs; fields are public and set by callers.
 */
public final class UploadContext<Request extends OSSRequest, Result extends OssResult> {
    public UploadConfig options;
    public Context context;
    public Request request;
    /**
     * Shared so a cancel from outside reaches this upload's request.
     */
    public CancelState state;
}
