/*
 * A Runnable that carries one of three deferred results, chosen by kind, and casts target and
 * value to the types that kind expects. Kind 1 needs a FileDownloadCallback target and a File or
 * null value; kind 6 needs a CutoutRequestListener target and uses value only in the log line;
 * kind 0 needs an Activity value.
 */
package permission.actions;

import android.app.Activity;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutRequestListener;

import java.io.File;

import app.network.response.FileDownloadCallback;

/**
 * Hands a result over on the thread it is run on; {@code kind} says whose.
 * 0: MIUI's guide for permission type 14, in its security-center permission editor.
 * 1: a finished file download, to the request's listener: the file, or a failure when none was
 * written.
 * 6: a failed cut-out request, to its CutoutRequestListener: the screen's own failure path, the
 * local cut-out, as a failed result download takes it.
 */
public final class ResultDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ResultDispatcher(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MiuiPermissionUtil.openPermissionEditor((Activity) value, 14);
                return;
            case 1: {
                FileDownloadCallback callback = (FileDownloadCallback) target;
                // A callback with no listener drops the result silently.
                if (callback.listener == null) {
                    return;
                }
                File file = (File) value;
                if (file != null) {
                    callback.listener.onSuccess(file);
                } else {
                    // A null file becomes an OkHttpException with code -1, so the listener always
                    // gets exactly one of its two calls.
                    callback.listener.onFailure(new OkHttpException(-1, "file download failed"));
                }
                return;
            }
            case 6: {
                CutoutActivity activity = ((CutoutRequestListener) target).activity;
                CutoutActivity.LOG.debug("startRequest onFailed: " + value);
                // The full background bitmap goes to the local cut-out, so a failed request still
                // yields a result.
                activity.cutoutLocally(activity.mBackgroundBitmap);
                return;
            }
            default:
                // Any other kind fails loudly instead of doing nothing.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
