/*
 * A lazily created singleton builds the record endpoint from the AI server's base url and posts
 * the request's JSON through the shared request helper. Success and failure both reach only the
 * log, tagged with the record id.
 */
package upload;

import android.net.Uri;

import org.json.JSONException;

import app.log2.Logger;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import app.net.RequestCallback;
import app.request.AiServer;
import base.BaseRequestCenter;

/**
 * Posts cut-out records (UploadRecordRequest) to the AI server; failures are only logged.
 */
public final class RecordUploader {
    public static final Logger LOG = Logger.forClass(RecordUploader.class);
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile RecordUploader instance;

    public static RecordUploader getInstance() {
        if (instance == null) {
            synchronized (RecordUploader.class) {
                if (instance == null) {
                    instance = new RecordUploader();
                }
            }
        }
        return instance;
    }

    public void upload(UploadRecordRequest request) {
        // appendEncodedPath adds the path as given, without escaping, after any path the base url
        // already has.
        String url = Uri.parse(AiServer.baseUrl()).buildUpon().appendEncodedPath("api/task/record").build().toString();
        try {
            BaseRequestCenter.postJson(url, request.toJson(), new RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    LOG.debug("==> record uploaded: " + request.recordId);
                }

                @Override
                public void onFailure(OkHttpException failure) {
                    LOG.error("record upload failed: " + request.recordId, failure);
                }
            });
        } catch (JSONException e) {
            LOG.error(null, e);
        }
    }
}
