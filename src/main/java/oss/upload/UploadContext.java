/*
 * Groups what one upload needs: client configuration, Android context, typed OSS request, and the
 * cancellation state shared with the request.
 */
package oss.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.OSSResult;

public final class UploadContext<Request extends OSSRequest, Result extends OSSResult> {
    public ClientConfiguration options;
    public Context context;
    public Request request;
    public CancelState state;
}
