/*
 * Saves a bitmap in the given format off the UI thread, asks the media scanner to index the
 * result, and reports the absolute path to an optional listener. The two-argument constructor
 * targets the save directory from BackgroundPrefs and casts the app context to ContextWrapper for
 * that. onSaved fires only for a non-empty path, and doInBackground returns a path only when the
 * saved file exists.
 */
package app.layout.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;

import app.assets.MediaScanHelper;
import app.image.io.PictureSaver;
import app.log2.AppContextHolder;
import android.content.ContextWrapper;
import app.global.BackgroundPrefs;

public final class SaveBitmapTask extends AsyncTask<Void, Void, String>
{
    public final Bitmap bitmap;

    public final Bitmap.CompressFormat compressFormat;

    public final String path;

    public SaveCallback listener;

    public SaveBitmapTask(Bitmap bitmap,
            Bitmap.CompressFormat compressFormat)
    {
        this(bitmap, BackgroundPrefs.getSavePicDirPath((ContextWrapper) AppContextHolder.context),
                compressFormat);
    }

    public SaveBitmapTask(Bitmap bitmap, String path,
            Bitmap.CompressFormat compressFormat)
    {
        this.bitmap = bitmap;
        this.compressFormat = compressFormat;
        this.path = path;
    }

    @Override
    public final String doInBackground(Void[] nulls)
    {
        File file = PictureSaver.saveBitmap(bitmap, path, compressFormat);
        // Let the media store pick up the new file
        MediaScanHelper.scanFiles(AppContextHolder.context, file);
        // A null here makes onPostExecute skip onSaved, so onStart gets no follow-up.
        return file != null && file.exists() ? file.getAbsolutePath() : null;
    }

    @Override
    public final void onPostExecute(String path)
    {
        if (listener != null && !TextUtils.isEmpty(path))
            listener.onSaved(path);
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
