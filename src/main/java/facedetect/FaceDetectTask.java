/*
 * Runs ML Kit face detection on one bitmap and reports the result asynchronously. run builds a
 * fast detector without landmarks and stores the client in detector. It then wraps the bitmap as
 * an unrotated InputImage and starts processing. When the returned task finishes, it either
 * converts each face's bounding box to a RectF and passes the list to listener, or passes on the
 * failure message.
 */
package facedetect;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.ArrayList;
import java.util.List;

import app.log2.Logger;

public final class FaceDetectTask implements Runnable {
    /**
     * Read only when a result arrives, so it can be set after run starts; while it is null,
     * results and errors are dropped.
     */
    public Listener listener;
    public static final Logger LOG = Logger.create(FaceDetectTask.class);
    public FaceDetector detector = null;
    public final Bitmap bitmap;

    /**
     * Reached from the detection task's success and failure listeners.
     */
    public interface Listener {
        /**
         * Holds one RectF per detected face, in the bitmap's pixel coordinates since the image is
         * passed with rotation 0; the list is empty when no face is found.
         */
        void onFacesDetected(java.util.List<android.graphics.RectF> list);

        /**
         * Receives the exception's message, which can be null.
         */
        void onError(String str);
    }

    public FaceDetectTask(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .build();
        Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.");
        this.detector = FaceDetection.getClient(options);
        // Taken only for the start log line.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Bitmap bitmap = this.bitmap;
        InputImage bitmapInput = InputImage.fromBitmap(bitmap, 0);
        LOG.debug("detect faces, start " + elapsedRealtime + ", size " + bitmap.getWidth() + "x" + bitmap.getHeight()
                + ", bytes " + bitmap.getAllocationByteCount());
        Task<List<Face>> task = this.detector.process(bitmapInput);
        // Both listeners are attached after process() returns; success and failure each reach
        // exactly one of them.
        task.addOnSuccessListener(faces -> {
            List<RectF> rects = new ArrayList<>();
            for (Face face : faces) {
                rects.add(new RectF(face.getBoundingBox()));
            }
            if (listener != null) {
                listener.onFacesDetected(rects);
            }
        });
        task.addOnFailureListener(e -> {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        });
    }
}
