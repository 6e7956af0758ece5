/*
 * The two outcomes of a decode: the decoded bitmap, or failure without one.
 */
package app.task;

import android.graphics.Bitmap;

/**
 * Told on the main thread whether a picture file decoded.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapFailed();
}
