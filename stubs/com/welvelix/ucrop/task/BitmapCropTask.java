// Stand-in for uCrop's task.BitmapCropTask (the program's uCrop fork is not served): cuts the part
// of the picture that lies under the crop frame, as the screen shows it (scaled, moved, turned),
// and writes it to the output path.
package com.welvelix.ucrop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;

import com.welvelix.ucrop.callback.BitmapCropCallback;
import com.welvelix.ucrop.model.CropParameters;
import com.welvelix.ucrop.model.ImageState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapCropTask extends AsyncTask<Void, Void, Throwable> {
    private final Bitmap viewBitmap;
    private final RectF cropRect;
    private final RectF currentImageRect;
    private float currentScale;
    private final float currentAngle;
    private final float[] polySrc;
    private final float[] polyDst;
    private final CropParameters params;
    private final BitmapCropCallback callback;
    private int offsetX;
    private int offsetY;
    private int croppedWidth;
    private int croppedHeight;

    public BitmapCropTask(Context context, Bitmap viewBitmap, ImageState imageState, CropParameters cropParameters,
                          BitmapCropCallback callback) {
        this.viewBitmap = viewBitmap;
        this.cropRect = imageState.cropRect;
        this.currentImageRect = imageState.currentImageRect;
        this.currentScale = imageState.currentScale;
        this.currentAngle = imageState.currentAngle;
        this.polySrc = imageState.polySrc;
        this.polyDst = imageState.polyDst;
        this.params = cropParameters;
        this.callback = callback;
    }

    @Override
    protected Throwable doInBackground(Void... voids) {
        if (viewBitmap == null || viewBitmap.isRecycled()) {
            return new NullPointerException("ViewBitmap is null or recycled");
        }
        if (currentImageRect == null || currentImageRect.isEmpty()) {
            return new NullPointerException("CurrentImageRect is empty");
        }
        if (params.imageOutputPath == null) {
            return new NullPointerException("Output path is absent");
        }
        Bitmap bitmap = viewBitmap;
        float resizeScale = 1f;
        if (params.maxResultImageSizeX > 0 && params.maxResultImageSizeY > 0) {
            float cropWidth = cropRect.width() / currentScale;
            float cropHeight = cropRect.height() / currentScale;
            if (cropWidth > params.maxResultImageSizeX || cropHeight > params.maxResultImageSizeY) {
                resizeScale = Math.min(params.maxResultImageSizeX / cropWidth, params.maxResultImageSizeY / cropHeight);
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * resizeScale),
                        Math.round(bitmap.getHeight() * resizeScale), true);
                currentScale /= resizeScale;
            }
        }
        if (polySrc != null && polyDst != null && polySrc.length == polyDst.length) {
            Matrix warp = new Matrix();
            float[] src = polySrc.clone();
            float[] dst = polyDst.clone();
            for (int i = 0; i < src.length; i++) {
                src[i] *= resizeScale;
                dst[i] *= resizeScale;
            }
            warp.setPolyToPoly(src, 0, dst, 0, src.length / 2);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), warp, true);
        }
        if (currentAngle != 0) {
            Matrix rotate = new Matrix();
            rotate.setRotate(currentAngle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
        }
        offsetX = Math.round((cropRect.left - currentImageRect.left) / currentScale);
        offsetY = Math.round((cropRect.top - currentImageRect.top) / currentScale);
        croppedWidth = Math.round(cropRect.width() / currentScale);
        croppedHeight = Math.round(cropRect.height() / currentScale);
        offsetX = Math.max(0, Math.min(offsetX, bitmap.getWidth() - 1));
        offsetY = Math.max(0, Math.min(offsetY, bitmap.getHeight() - 1));
        croppedWidth = Math.max(1, Math.min(croppedWidth, bitmap.getWidth() - offsetX));
        croppedHeight = Math.max(1, Math.min(croppedHeight, bitmap.getHeight() - offsetY));
        // This stub re-encodes the view bitmap even when the frame covers the whole unturned
        // picture; in that case uCrop copies the input file unchanged.
        Bitmap cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, croppedWidth, croppedHeight);
        File out = new File(params.imageOutputPath);
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The result file gets no EXIF data in this stub; uCrop copies the source's EXIF tags into
        // a JPEG result.
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(params.compressFormat, params.compressQuality, stream);
        } catch (IOException e) {
            return e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Throwable t) {
        if (t == null) {
            callback.onBitmapCropped(Uri.fromFile(new File(params.imageOutputPath)), offsetX, offsetY, croppedWidth, croppedHeight);
        } else {
            callback.onCropFailure(t);
        }
    }
}
