// Stand-in for com.google.mlkit.vision.face.FaceDetector of ML Kit (com.google.mlkit:face-detection),
// which the Maven registry here does not serve. Faces are found with the platform's
// android.media.FaceDetector (eye pair and distance, made into a face box); the task completes
// before process() returns.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public final class FaceDetector implements Closeable {
    private static final int MAX_FACES = 10;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        try {
            // The options and the image's rotation go unused here, unlike ML Kit, which applies
            // both.
            return Tasks.forResult(detect(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static List<Face> detect(Bitmap source) {
        // The platform detector wants an RGB_565 bitmap of even width.
        int width = source.getWidth() & ~1;
        int height = source.getHeight();
        List<Face> faces = new ArrayList<>();
        if (width <= 0 || height <= 0) {
            return faces;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        new android.graphics.Canvas(bitmap).drawBitmap(source, 0f, 0f, null);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, height, MAX_FACES).findFaces(bitmap, found);
        PointF mid = new PointF();
        for (int i = 0; i < count; i++) {
            android.media.FaceDetector.Face face = found[i];
            if (face == null) {
                continue;
            }
            face.getMidPoint(mid);
            float eyes = face.eyesDistance();
            // A face spans about two eye distances across and two and a half down.
            Rect box = new Rect((int) (mid.x - eyes), (int) (mid.y - eyes), (int) (mid.x + eyes), (int) (mid.y + eyes * 1.5f));
            box.intersect(0, 0, width, height);
            faces.add(new Face(box));
        }
        bitmap.recycle();
        return faces;
    }

    @Override
    public void close() {
    }
}
