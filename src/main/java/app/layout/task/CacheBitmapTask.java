/*
 * Writes a bitmap to the app's temp directory off the UI thread and, once it is saved, registers
 * the bitmap in the shared ImageCacheManager under the file's absolute path. The format is chosen
 * once in the constructor from the bitmap's alpha. onPostExecute reports the path only when the
 * saved file exists, so a failed save gives the listener onStart with no matching onSaved.
 */
package app.layout.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.io.File;

import app.assets.PathHelper;
import app.image.io.PictureSaver;
import app.imagecache.ImageCacheManager;

public final class CacheBitmapTask extends AsyncTask<Void, Void, File>
{
    @NonNull
    public final Bitmap bitmap;

    public final Bitmap.CompressFormat compressFormat;

    public SaveCallback listener;

    public CacheBitmapTask(@NonNull Bitmap bitmap)
    {
        this.bitmap = bitmap;
        // Opaque bitmaps go to JPEG, everything else keeps alpha as PNG
        compressFormat = bitmap != null && !bitmap.hasAlpha() ? Bitmap.CompressFormat.JPEG
                : Bitmap.CompressFormat.PNG;
    }

    @Override
    public final File doInBackground(Void[] nulls)
    {
        String tmpDirPath = PathHelper.getTempDir().getAbsolutePath();
        File file = PictureSaver.saveBitmap(bitmap, tmpDirPath, compressFormat);
        if (file != null)
        {
            // Uses the singleton holder instance, which is shared with other code.
            ImageCacheManager cache = ImageCacheManager.Holder.INSTANCE;
            String filePath = file.getAbsolutePath();
            // Keep the saved bitmap in the cache of unused bitmaps unless its path is already in use
            if (bitmap != null && !cache.usingCache.containsKey(filePath))
                cache.unusedCache.put(filePath, bitmap);
        }
        return file;
    }

    @Override
    public final void onPostExecute(File file)
    {
        // A null result from the saver and a file that no longer exists both end here without
        // notifying the listener.
        if (file == null || !file.exists())
            return;
        if (listener != null)
            listener.onSaved(file.getAbsolutePath());
    }

    @Override
    public final void onPreExecute()
    {
        if (listener != null)
            listener.onStart();
    }

    public interface SaveCallback
    {
        void onStart();
        void onSaved(String filePath);
    }

}
