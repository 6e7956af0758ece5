/*
 * Receives the outcome of a cutout run for the blur editor held in fragment. A failure is handed
 * to the main thread. A result is handed to the shared background executor, but only while the
 * editor still has a live source bitmap.
 */
package app.blur;

import app.dialog3.CutoutErrorDialog;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.cutout.CutoutListener;
import app.task2.AsyncTaskRunner;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable2;

import dispatch.SwitchRunnable;

public final class BitmapCallback implements CutoutListener {
    public final BlurEditFragment fragment;

    public BitmapCallback(BlurEditFragment blurEditFragment) {
        this.fragment = blurEditFragment;
    }

    @Override // app.cutout.CutoutListener
    public final void onFailed() {
        // ThreadUtils posts the runnable to the main thread, so the failure handling runs there
        // whichever thread reports the failure.
        ThreadUtils.runOnUiThread(new DispatchRunnable2(this, 9));
    }

    @Override // app.cutout.CutoutListener
    public final void onResult(@NonNull Bitmap bitmap) {
        // A result that arrives after srcBitmap was cleared or recycled is dropped, so no further
        // work starts on a freed image.
        if (this.fragment.srcBitmap != null && !this.fragment.srcBitmap.isRecycled()) {
            BlurEditFragment.LOG.debug("==> continueProcessingServerResultBitmap");
            // The follow-up work runs on AsyncTaskRunner's executor rather than here, which keeps
            // it off the callback's thread.
            AsyncTaskRunner.EXECUTOR.execute(new SwitchRunnable(9, this, bitmap));
        }
    }

    /**
     * Answers the cutout error dialog: both choices close it and the progress bar; retry runs the
     * cutout again on the same source, close leaves the blur editor.
     */
    public static final class DialogCallback implements CutoutErrorDialog.ErrorCallback {
        public final BitmapCallback callback;
        public final CutoutErrorDialog dialog;

        public DialogCallback(BitmapCallback callback, CutoutErrorDialog dialog) {
            this.callback = callback;
            this.dialog = dialog;
        }

        @Override
        public final void onClose() {
            BlurEditFragment fragment = callback.fragment;
            dialog.dismissSafely(fragment.getActivity());
            fragment.progressBar.setVisibility(android.view.View.GONE);
            fragment.dismissAllowingStateLoss();
        }

        @Override
        public final void onRetry() {
            BlurEditFragment fragment = callback.fragment;
            dialog.dismissSafely(fragment.getActivity());
            fragment.startBlurProcessing();
        }
    }
}
