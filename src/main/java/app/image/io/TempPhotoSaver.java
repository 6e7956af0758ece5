/*
 * Writes a bitmap at quality 100 into a file named by the current time in milliseconds inside dir,
 * creating the directory first, and returns that file. A recycled bitmap or a directory that
 * cannot be created gives null. IO errors are only logged under a fixed tag.
 */
package app.image.io;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class TempPhotoSaver {

    @Nullable
    public static File saveTempBitmap(@NonNull Bitmap bitmap, String dir, Bitmap.CompressFormat format) {
        if (bitmap.isRecycled()) {
            return null;
        }
        File saveDir = new File(dir);
        // 创建目录
        boolean saveDirCreated = true;
        // The mkdirs result decides success only when the directory was missing; an existing
        // directory counts as created.
        if (!saveDir.exists() || !saveDir.isDirectory()) {
            saveDirCreated = saveDir.mkdirs();
        }
        if (!saveDirCreated) {
            Log.e("SaveTempPhotoUtils", "dir " + saveDir.getAbsolutePath() + " create failed!");
            return null;
        }
        // The requested format is replaced by PNG whenever the bitmap has alpha, and the file
        // extension follows the replacement.
        if (bitmap.hasAlpha()) {
            format = Bitmap.CompressFormat.PNG;
        }
        FileOutputStream fos = null;
        File saveFile = null;
        try {
            saveFile = new File(saveDir, System.currentTimeMillis() + "." + format.name().toLowerCase());
            fos = new FileOutputStream(saveFile);
            boolean compressRet = bitmap.compress(format, 100, fos);
            Log.d("SaveTempPhotoUtils","compress:" + compressRet);
            // The compress result is logged and not checked, so the flush happens either way.
            fos.flush();
        } catch (IOException e) {
            Log.e("SaveTempPhotoUtils", "save error:" + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return saveFile;
    }
}
