/*
 * Runs on a worker thread. It reads only the image bounds of the file at path and deletes the file
 * when no positive size comes back. It then posts runIfAttached to the main looper either way, so
 * the callback is not told which case happened.
 */
package app.task;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks, off the main thread, that a cached image file decodes, then tells the callback on the
 * main thread; kind 0 is the update dialog's title image. A file that does not decode is removed so
 * that the next preload fetches it again.
 */
public final class ImageFileLoadTask implements Runnable {
    public final int kind;
    public final String path;
    public final ImageLoadCallback callback;

    public ImageFileLoadTask(int kind, String path, ImageLoadCallback callback) {
        this.kind = kind;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the header and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            new java.io.File(path).delete();
        }
        new Handler(Looper.getMainLooper()).post(callback::runIfAttached);
    }
}
