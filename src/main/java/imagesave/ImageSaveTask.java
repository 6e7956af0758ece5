/*
 * Writes the file on the calling thread, so it is meant for a background thread. Afterwards it
 * posts exactly one callback to the UI thread, whatever the outcome.
 */
package imagesave;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.log2.Logger;
import save.SaveCallback;

/**
 * Writes a bitmap in the given format to a new file, named by the current time, in the given
 * folder; the callback gets the bitmap and the file's path (null when writing failed) on the main
 * thread.
 */
public final class ImageSaveTask implements Runnable {
    public static final Logger LOG = Logger.create(ImageSaveTask.class);

    public final Bitmap.CompressFormat format;
    public final Bitmap bitmap;
    public final SaveCallback callback;
    public final String dirPath;

    public ImageSaveTask(Bitmap.CompressFormat format, Bitmap bitmap, SaveCallback callback, String dirPath) {
        this.format = format;
        this.bitmap = bitmap;
        this.callback = callback;
        this.dirPath = dirPath;
    }

    @Override
    public void run() {
        String path = null;
        File dir = new File(dirPath);
        // If the folder neither exists nor can be created, no file is written and the callback
        // gets null.
        if (dir.exists() || dir.mkdirs()) {
            // Millisecond timestamp names, so two saves in the same millisecond to one folder
            // write the same file. Every format other than PNG gets ".jpg".
            File file = new File(dir, System.currentTimeMillis() + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
            try (FileOutputStream os = new FileOutputStream(file)) {
                // Quality 100 (PNG ignores it). If compress returns false, path stays null, even
                // though the file may already exist.
                if (bitmap.compress(format, 100, os)) {
                    path = file.getAbsolutePath();
                }
            } catch (IOException e) {
                LOG.error("save image failed", e);
            }
        }
        final String result = path;
        // Copied into a final local so the lambda can capture it.
        ThreadUtils.runOnUiThread(() -> callback.onSaveResult(bitmap, result));
    }
}
