/*
 * Shuts down a FaceDetectorHelper's executor when its lifecycle owner reaches ON_DESTROY; every
 * other event is ignored.
 */
package app.global;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FaceDetectorLifecycleObserver implements LifecycleEventObserver {
    public final FaceDetectorHelper helper;

    public FaceDetectorLifecycleObserver(FaceDetectorHelper faceDetectorHelper) {
        this.helper = faceDetectorHelper;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        FaceDetectorHelper faceDetectorHelper = this.helper;
        faceDetectorHelper.getClass();
        if (event == Lifecycle.Event.ON_DESTROY) {
            FaceDetectorHelper.LOG.debug("==> destroy state, clear work thread pool");
            // shutdown lets queued and running detections finish, but any later submit throws.
            faceDetectorHelper.executor.shutdown();
        }
    }
}
