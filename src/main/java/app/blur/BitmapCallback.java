package app.blur;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.cutout.CutoutListener;
import app.task2.AsyncTaskRunner;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable2;

import dispatch.SwitchRunnable;

/**
 * Receives the cutout result; a recycled or missing source bitmap means the result is dropped.
 */
public final class BitmapCallback implements CutoutListener {
    public final BlurEditFragment fragment;

    public BitmapCallback(BlurEditFragment blurEditFragment) {
        this.fragment = blurEditFragment;
    }

    @Override // app.cutout.CutoutListener
    public final void onFailed() {
        ThreadUtils.runOnUiThread(new DispatchRunnable2(this, 9));
    }

    @Override // app.cutout.CutoutListener
    public final void onResult(@NonNull Bitmap bitmap) {
        if (this.fragment.srcBitmap != null && !this.fragment.srcBitmap.isRecycled()) {
            BlurEditFragment.LOG.debug("==> continueProcessingServerResultBitmap");
            // The result is processed off the main thread.
            AsyncTaskRunner.EXECUTOR.execute(new SwitchRunnable(9, this, bitmap));
        }
    }
}
