/*
 * Scales a bitmap up to the smallest listed width that is at least its own, keeping its aspect
 * ratio, then compresses it into a new file named by the current time in the given directory and
 * returns that file. Quality comes from the stored picture-quality preference, and a bitmap with
 * alpha is written as PNG whatever format was asked for. Running out of memory while scaling, a
 * write error, and a null or recycled input are each reported to Crashlytics as an
 * IllegalStateException. A write error also sends a tracking event and makes the method return
 * null.
 */
package app.image.io;

import android.graphics.Bitmap;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.main.hd.configs.PictureQualityType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tracking.EventTracker;
import app.log2.AppContextHolder;
import app.log2.Logger;

import app.util.StringUtils;

import app.global.BackgroundPrefs;

public final class PictureSaver {
    /**
     * Ascending target widths. The search below relies on this order to pick the smallest width
     * not below the source, and a source wider than the last entry keeps its own size.
     */
    public static final int[] widthLevels;

    static {
        Logger.createLogger(PictureSaver.class);
        widthLevels = new int[]{720, 1080, 1536, 2160, 3000, 4096};
    }

    /**
     * 保存 srcBitmap 到指定目录 path，返回保存的文件；srcBitmap 为空或已回收时返回 null
     * @param srcBitmap 要保存的 bitmap
     * @param path 保存目录
     * @param preSaveImgFormat 保存的图片格式（若为 null，默认使用 JPEG）
     * @return 返回保存的文件；srcBitmap 为空或已回收时返回 null
     */
    public static File saveBitmap(Bitmap srcBitmap, String path, Bitmap.CompressFormat preSaveImgFormat) {
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            final Bitmap.CompressFormat format = preSaveImgFormat != null ? preSaveImgFormat : Bitmap.CompressFormat.JPEG;
            final int srcWidth = srcBitmap.getWidth();
            int srcHeight = srcBitmap.getHeight();
            int targetWidth = srcWidth;

            // 图像至少要是原来大小
            int levelIndex = -1;
            // Example: a 1000×1500 source stops at index 1 (1080). A 5000-wide source matches
            // nothing, so levelIndex stays -1 and the size is kept.
            for (int i = 0, length = widthLevels.length; i < length; i++) {
                if (widthLevels[i] >= srcWidth) {
                    levelIndex = i;
                    break;
                }
            }
            if (levelIndex >= 0) {
                targetWidth = widthLevels[levelIndex];
                // Height is scaled by the same ratio and then truncated: 1080 / 1000 × 1500 gives
                // 1620. A source that is already at a level width, such as 1080, keeps its size.
                srcHeight = (int) (targetWidth * 1.0f / srcWidth * srcHeight);
            }

            Bitmap savedBitmap;
            try {
                // Filtered scaling gives a smoother result. It can throw OutOfMemoryError for
                // large targets, which the catch below handles.
                savedBitmap = Bitmap.createScaledBitmap(srcBitmap, targetWidth, srcHeight, true);
            } catch (OutOfMemoryError e) {
                // The report carries the target size, not the source size.
                String msg = "picture saving status is abnormal ==> out of memory error\n" +
                        "srcBitmap size ==> width:" +
                        targetWidth +
                        "height:" +
                        srcHeight +
                        "\n" +
                        "user android version ==> android " +
                        StringUtils.defaultIfEmpty(Build.VERSION.RELEASE, "");
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(msg));
                // 为防止 OOM，这次采取默认算法
                savedBitmap = Bitmap.createScaledBitmap(srcBitmap, targetWidth / 2, srcHeight / 2, false);
            }

            String pictureQuality = BackgroundPrefs.getPictureQuality(AppContextHolder.context);
            // Only a preference equal, ignoring case, to the HIGH name gives quality 100; any
            // other value gives 75. PNG output ignores this value.
            int quality = pictureQuality.equalsIgnoreCase(PictureQualityType.HIGH.name().toLowerCase()) ? 100 : 75;

            File saveDir = new File(path);
            // A missing directory is created here. If that fails, opening the stream below throws
            // FileNotFoundException, which is an IOException, so the method returns null.
            if (!saveDir.exists() || !saveDir.isDirectory()) {
                saveDir.mkdirs();
            }

            FileOutputStream writer = null;
            File savedFile = null;
            Bitmap.CompressFormat realSaveFormat = format;
            // JPEG cannot keep alpha, so any bitmap with an alpha channel is saved as PNG. The
            // file extension follows this real format, not the requested one.
            if (savedBitmap.hasAlpha()) {
                realSaveFormat = Bitmap.CompressFormat.PNG;
            }

            try {
                long datetime = System.currentTimeMillis();
                // The file is named by the current time in milliseconds; a save in the same
                // millisecond (the nine-grid tiles) takes the next free name.
                savedFile = new File(saveDir, datetime + "." + realSaveFormat.name().toLowerCase());
                while (savedFile.exists()) {
                    savedFile = new File(saveDir, ++datetime + "." + realSaveFormat.name().toLowerCase());
                }
                writer = new FileOutputStream(savedFile);
                // A false result from compress is turned into an IOException, so it takes the same
                // cleanup and reporting path as a stream error.
                if (!savedBitmap.compress(realSaveFormat, quality, writer)) {
                    throw new IOException("bitmap compress failed");
                }
                writer.flush();
            } catch (IOException e) {
                // savedFile is non-null here only if a name was chosen before the failure.
                // Deleting it removes an empty or partial file.
                if (savedFile != null) {
                    savedFile.delete();
                }
                savedFile = null;
                String msg = "==> picture saving debug\n" +
                        "picture saving happens io exception\n" +
                        "error message ==>" +
                        e.getMessage() +
                        "\n" +
                        "user android version ==> android " +
                        StringUtils.defaultIfEmpty(Build.VERSION.RELEASE, "");
                // Besides the crash report, a save-error event is sent without parameters.
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(msg));
                EventTracker.getInstance()
                                .trackEvent("ACT_Save_Photo_Error", null);
            } finally {
                // The stream is closed on both the success and failure paths. An error on close is
                // swallowed and does not change the returned file.
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // On an IO error null is returned and any partly written file is removed.
            return savedFile;
        } else {
            StringBuilder msg = new StringBuilder();
            // A null input and a recycled input are told apart in the report; only a recycled
            // bitmap still has dimensions to include.
            if (srcBitmap == null) {
                msg.append("picture saving status is abnormal ==> srcBitmap is null\n");
            } else {
                msg.append("picture saving status is abnormal ==> srcBitmap has been recycled\n");
                msg.append("srcBitmap size ==> ");
                msg.append("width:");
                msg.append(srcBitmap.getWidth());
                msg.append("height:");
                msg.append(srcBitmap.getHeight());
                msg.append("\n");
            }

            msg.append("user android version ==> android ");
            msg.append(StringUtils.defaultIfEmpty(Build.VERSION.RELEASE, ""));
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(msg.toString()));
            return null;
        }
    }
}
