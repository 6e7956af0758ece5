package permission.actions;

import android.app.Activity;
import android.graphics.Bitmap;

import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import java.io.File;

import app.network.response.FileDownloadCallback;

/**
 * Hands a result over on the thread it is run on; {@code kind} says whose.
 * 0: MIUI's guide for permission type 14, in its security-center permission editor.
 * 1: a finished file download, to the request's listener: the file, or a failure when none was
 * written.
 * 5: the change-background screen's cut-out: its border presets and bitmap.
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
                if (callback.listener == null) {
                    return;
                }
                File file = (File) value;
                if (file != null) {
                    callback.listener.onSuccess(file);
                } else {
                    callback.listener.onFailure(new OkHttpException(-1, "file download failed"));
                }
                return;
            }
            case 5: {
                // The change-background screen's traced subject: the border presets built from its
                // outline go to the border list, the bitmap to the edit view.
                ChangeBackgroundActivity host = (ChangeBackgroundActivity) target;
                if (!host.photoList.isEmpty() && host.borderAdapter != null) {
                    host.borderAdapter.borders = host.photoList;
                    host.borderAdapter.notifyDataSetChanged();
                }
                if (host.editView != null) {
                    host.editView.setRealBitmap((Bitmap) value);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
