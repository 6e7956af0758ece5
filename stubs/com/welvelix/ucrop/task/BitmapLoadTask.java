// Stand-in for uCrop's task.BitmapLoadTask (the program's uCrop fork is not served): decodes the
// picture behind a uri, no larger than the requested size, turned upright by its EXIF orientation.
package com.welvelix.ucrop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import com.welvelix.ucrop.callback.BitmapLoadCallback;
import com.welvelix.ucrop.model.ExifInfo;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoadTask extends AsyncTask<Void, Void, Object> {
    private final Context context;
    private final Uri inputUri;
    private final Uri outputUri;
    private final int requiredWidth;
    private final int requiredHeight;
    private final BitmapLoadCallback callback;
    private ExifInfo exifInfo;

    public BitmapLoadTask(Context context, Uri inputUri, Uri outputUri, int requiredWidth, int requiredHeight,
                          BitmapLoadCallback callback) {
        this.context = context.getApplicationContext();
        this.inputUri = inputUri;
        this.outputUri = outputUri;
        this.requiredWidth = requiredWidth;
        this.requiredHeight = requiredHeight;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Void... params) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Every uri goes straight to the content resolver here, so an http or https uri ends
            // as a returned failure; uCrop's loader first downloads such a picture to the output
            // uri.
            try (InputStream in = context.getContentResolver().openInputStream(inputUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return new IllegalArgumentException("Bounds for bitmap could not be retrieved from the Uri: [" + inputUri + "]");
            }
            int sampleSize = 1;
            if (requiredWidth > 0 && requiredHeight > 0) {
                while (options.outWidth / sampleSize > requiredWidth || options.outHeight / sampleSize > requiredHeight) {
                    sampleSize *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(inputUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return new IllegalArgumentException("Bitmap could not be decoded from the Uri: [" + inputUri + "]");
            }
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            try (InputStream in = context.getContentResolver().openInputStream(inputUri)) {
                if (in != null) {
                    orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
            } catch (IOException ignored) {
                // No readable EXIF: the picture stays as decoded.
            }
            // Mirrored EXIF orientations (flip, transpose, transverse) fall to 0 degrees here and
            // are not mirrored, so such pictures keep their stored layout; uCrop's loader also
            // mirrors them.
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            exifInfo = new ExifInfo(orientation, degrees);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                }
                bitmap = rotated;
            }
            return bitmap;
        } catch (IOException | SecurityException e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Bitmap) {
            callback.onBitmapLoaded((Bitmap) result, exifInfo, inputUri.getPath(), outputUri == null ? null : outputUri.getPath());
        } else {
            callback.onFailure((Exception) result);
        }
    }
}
