/*
 * Runs face detection for each submitted bitmap as a FaceDetectTask on a private single-thread
 * executor. It relays the detected face rectangles, or an error string, to the caller's callback.
 * The constructor registers an observer that shuts the executor down on ON_DESTROY, and
 * detectFaces skips work once the owner is destroyed.
 */
package app.global;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.log2.Logger;

import facedetect.FaceDetectTask;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FaceDetectorHelper {
    public static final Logger LOG = new Logger("FaceDetectorHelper");
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    @NonNull
    public final FaceDetectorCallback callback;
    @NonNull
    public final LifecycleOwner lifecycleOwner;

    public FaceDetectorHelper(@NonNull LifecycleOwner lifecycleOwner, @NonNull FaceDetectorCallback callback) {
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        lifecycleOwner.getLifecycle().addObserver(new FaceDetectorLifecycleObserver(this));
    }

    public final void detectFaces(@NonNull Bitmap bitmap) {
        // Without this check, submit on the already shut-down executor would throw
        // RejectedExecutionException.
        if (this.lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            LOG.debug("LifecycleOwner is destroyed");
            return;
        }
        LOG.debug("==> start process face detector");
        FaceDetectTask faceDetectTask = new FaceDetectTask(bitmap);
        FaceDetectTask.Listener faceDetectListener = new FaceDetectTask.Listener() {
            @Override
            public void onFacesDetected(List<RectF> list) {
                callback.onFacesDetected(list);
            }

            @Override
            public void onError(String str) {
                callback.onError(str);
            }
        };
        // The listener must be set before submit, since the task may start on the worker thread at
        // once.
        faceDetectTask.listener = faceDetectListener;
        // A single worker means detections run one after another, in submission order.
        this.executor.submit(faceDetectTask);
    }

    public interface FaceDetectorCallback {
        void onError(String str);

        void onFacesDetected(List<RectF> list);
    }
}
