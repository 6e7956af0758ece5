package facedetect;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzlg;
import com.google.android.gms.internal.mlkit_vision_common.zzli;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import components.ComponentHolder;

import faceapi.DetectorOptions;
import faceapi.FaceDetectorClient;

import facecore.DetectorComponent;
import facecore.FaceDetectorFactory;

import imageinput.BitmapInput;

import app.ads.admob.CloseActionListener;
import app.ads.admob.CallbackBridge;

/**
 * Runs a single face detection pass on one bitmap; the result arrives later through the listeners
 * attached to the returned task, not from run().
 */
public final class FaceDetectTask implements Runnable {
    public Listener listener;
    public FaceDetectorClient detector = null;
    public final Bitmap bitmap;

    /**
     * Reached from the detection task's success and failure listeners.
     */
    public interface Listener {
        void onFacesDetected(java.util.List<android.graphics.RectF> list);

        void onError(String str);
    }

    public FaceDetectTask(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The detector is built here on every run, so each call to run() creates a new detector
        // instance.
        DetectorOptions options = new DetectorOptions(1, 2, 1);
        Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.");
        FaceDetectorFactory factory = ComponentHolder.getInstance().get(FaceDetectorFactory.class);
        Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.");
        // The component is looked up by the options object, so these options must match a key the
        // factory already holds.
        this.detector = new FaceDetectorImpl((DetectorComponent) factory.instances.get(options), factory.executorSelector, options);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Bitmap bitmap = this.bitmap;
        BitmapInput bitmapInput = new BitmapInput(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();
        // Logs the input's size and byte count together with the start time taken just before it.
        zzli.zza(zzlg.zzb("vision-common"), -1, 1, elapsedRealtime, height, width, allocationByteCount, 0);
        Task task = this.detector.detect(bitmapInput);
        // Both listeners are attached after detect() returns; success and failure each reach
        // exactly one of them.
        task.addOnSuccessListener(new CloseActionListener(this, 15));
        task.addOnFailureListener(new CallbackBridge(this, 12));
    }
}
