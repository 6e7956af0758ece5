/*
 * Saves a bitmap as PNG off the UI thread and reports through CutoutLoadListener. onPreExecute
 * calls onStart and takes the bitmap from provideBitmap, then doInBackground saves the file and
 * media-scans it. Finally, onPostExecute calls onSuccess with a file Uri or onError.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;

import java.io.File;

import app.log2.AppContextHolder;
import app.image.io.PictureSaver;
import app.assets.MediaScanHelper;
import app.global.BackgroundPrefs;

import org.jetbrains.annotations.NotNull;

public final class SaveBitmapTask extends AsyncTask<Void,Void, Pair<File,Exception>> {

    public final CutoutLoadListener listener;

    /**
     * Set in onPreExecute, which runs before doInBackground reads it.
     */
    public Bitmap bitmap;

    public interface CutoutLoadListener {
        void onStart();

        Bitmap provideBitmap();

        void onSuccess(Uri imageUri);

        void onError(Exception exception);
    }

    public SaveBitmapTask(@NotNull CutoutLoadListener listener) {
        this.listener = listener;
    }
    @Override
    public final Pair<File, Exception> doInBackground(Void... voids) {
        Pair<File, Exception> filePair;
        if (bitmap == null) {
            filePair = new Pair<>(null,new IllegalArgumentException("Current Cache Bitmap is null!"));
        } else {
           File file = PictureSaver.saveBitmap(bitmap, BackgroundPrefs.getSavePicDirPath(AppContextHolder.app), Bitmap.CompressFormat.PNG);

            if (file != null) {
               MediaScanHelper.scanFiles(AppContextHolder.app, file);
               filePair = new Pair<>(file,null);
           }
           else
           {
               // When the saver returns no file, both halves are null, so onError receives a null
               // exception.
               filePair = new Pair<>(null,null);
           }
        }
        return filePair;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
        bitmap = listener.provideBitmap();
    }

    @Override
    public final void onPostExecute(Pair<File, Exception> filePair) {
       // Any null file, with or without an exception, goes to onError.
       if (filePair.first != null)
       {
           listener.onSuccess(Uri.fromFile(filePair.first));
       }
       else
           {
               listener.onError(filePair.second);
           }
    }
}
