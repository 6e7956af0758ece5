/*
 * Downscales bitmaps and writes them as JPEG files into the temp directory from PathHelper, naming
 * each file by the current time in milliseconds. scaleBitmap limits the longer side to 512 pixels.
 * compressToFile limits the longer side to 2048 pixels, but only for images above 2048 × 2048
 * pixels, and returns both the bitmap it wrote and that bitmap's path. compressToPath writes the
 * given bitmap unchanged at quality 75 and returns only the path. compressAsync passes the work to
 * a shared executor through a TaskRunnable.
 */
package app.assets;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.task.TaskRunnable;
import app.task2.AsyncTaskRunner;
import app.log2.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import save.SaveCallback;

public final class BitmapCompressor {


    public static final Logger LOG = new Logger("ImageUploadCompressionUtils");

    /**
     * The width and height arguments decide the size, not src's own dimensions. Example: 1024×768
     * has a shorter side of 768, which is at least 512, and it is landscape, so the height becomes
     * 512/1024×768 = 384 and the result is 512×384. Input of 600×400, or 3000×500, keeps its size,
     * because only the shorter side is tested. Passing false skips bilinear filtering.
     */
    public static Bitmap scaleBitmap(Bitmap src, int originalWidth, int originalHeight) {
        int minSide = Math.min(originalWidth, originalHeight);
        int dstWidth = 512;
        int dstHeight;
        if (minSide >= 512) {
            if (originalWidth >= originalHeight) {
                dstHeight = (int) (512 * 1.0F / originalWidth * originalHeight);
            } else {
                dstWidth = (int) (512 * 1.0F / originalHeight * originalWidth);
                dstHeight = 512;
            }
        } else {
            dstWidth = originalWidth;
            dstHeight = originalHeight;
        }

        int[] size = new int[]{dstWidth, dstHeight};
        dstWidth = size[0];
        dstHeight = size[1];
        Logger logger = LOG;
        String message = String.format(Locale.getDefault(), "compress bitmap size: originalWidth:%d,originalHeight:%d,targetWidth:%d,targetHeight:%d", originalWidth, originalHeight, dstWidth, dstHeight);
        logger.debug(message);
        return Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
    }

    @NonNull
    public static BitmapCompressor.CompressResult compressToFile(Bitmap bitmap, int quality) {
        FileOutputStream os = null;
        String imagePath = null;
        Bitmap realBitmap = null;

        try {

            File imageFileDir = new File(PathHelper.getTempDir().getAbsolutePath());
            if (!imageFileDir.exists() || !imageFileDir.isDirectory()) {
                boolean result = imageFileDir.mkdirs();
                if (!result) {
                    LOG.debug("dir " + imageFileDir.getAbsolutePath() + " create failed!");
                }
            }

            // mkdirs failure is only logged, so existence is checked again before the code goes
            // on.
            if (!imageFileDir.exists()) {
                return new BitmapCompressor.CompressResult(null, null);
            }

            Bitmap.CompressFormat target = Bitmap.CompressFormat.JPEG;
            realBitmap = bitmap;

            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();
            // Example: 4000×3000 = 12,000,000 pixels, which is over the limit, and its shorter
            // side is 3000 ≥ 2048, so the height becomes 2048/4000×3000 = 1536, giving 2048×1536.
            // Input of 5000×1000 also passes this test but keeps its size, because its shorter
            // side is under 2048.
            if (originalWidth * originalHeight > 4194304) {  // 如果大于 4M
                int realWidth = 2048;
                int realHeight;
                int minSide = Math.min(originalWidth, originalHeight);
                if (minSide >= 2048) {
                    if (originalWidth >= originalHeight) {
                        realHeight = (int) (2048 * 1.0F / originalWidth * originalHeight);
                    } else {
                        realWidth = (int) (2048 * 1.0F / originalHeight * originalWidth);
                        realHeight = 2048;
                    }
                } else {
                    realWidth = originalWidth;
                    realHeight = originalHeight;
                }

                int[] targetSize = new int[]{realWidth, realHeight};
                int[] resolution = targetSize;
                realWidth = resolution[0];
                realHeight = resolution[1];
                Logger logger = LOG;
                String logStr = String.format(Locale.getDefault(), "compress bitmap size: originalWidth:%d,originalHeight:%d,targetWidth:%d,targetHeight:%d", originalWidth, originalHeight, realWidth, realHeight);
                logger.debug(logStr);
                // The filtered, scaled copy is the bitmap that gets written and returned.
                realBitmap = Bitmap.createScaledBitmap(bitmap, realWidth, realHeight, true);

            }

            // The file name is the millisecond clock plus the lowercased format name, for example
            // <millis>.jpeg.
            File imageFile = new File(imageFileDir, System.currentTimeMillis() + "." + target.name().toLowerCase());
            os = new FileOutputStream(imageFile);
            realBitmap.compress(target, quality, os);
            imagePath = imageFile.getAbsolutePath();
        } catch (IOException e) {
            LOG.debug("==> compressed bitmap error:" + e.getMessage());
        } finally {
            // Flush and close sit in finally, so the stream is released after a failed write as
            // well.
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    LOG.debug("create temp image file error,reason:" + e.getMessage());
                }
            }

        }

        // realBitmap is the same object as the input unless the image was scaled above.
        return new BitmapCompressor.CompressResult(realBitmap, imagePath);
    }

    /**
     * Both fields are null when the directory was unavailable; only path is null when the write
     * failed.
     */
    public static final class CompressResult {
        public final Bitmap bitmap;
        public final String path;

        public CompressResult(Bitmap bitmap, String path) {
            this.bitmap = bitmap;
            this.path = path;
        }
    }


    /**
     * A null or recycled bitmap is dropped, and the callback is never handed to a task.
     */
    public static void compressAsync(Bitmap src, SaveCallback callback) {
        if (src != null &&  !src.isRecycled()) {
            AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable(20, src, callback));
        }

    }

    /**
     * Returns null for a null bitmap, a missing directory or a failed write. Otherwise it returns
     * the absolute path of the JPEG it wrote.
     */
    public static String compressToPath(Bitmap bitmap) {
        if (bitmap == null) {

            return null;
        } else {
            FileOutputStream os = null;

            String image = null;
            try {
                File imageFileDir = new File(PathHelper.getTempDir().getAbsolutePath());
                if (!imageFileDir.exists() || !imageFileDir.isDirectory()) {
                    boolean result = imageFileDir.mkdirs();
                    if (!result) {
                        LOG.debug("dir " + imageFileDir.getAbsolutePath() + " create failed!");
                    }
                }

                if (imageFileDir.exists()) {

                    Bitmap.CompressFormat target = Bitmap.CompressFormat.JPEG;
                    File imageFile = new File(imageFileDir, System.currentTimeMillis() + "." + target.name().toLowerCase());
                    os = new FileOutputStream(imageFile);
                    bitmap.compress(target, 75, os);
                    image = imageFile.getAbsolutePath();
                }


            } catch (IOException e) {
                // the path stays null when the file cannot be created
            } finally {
                if (os != null) {
                    try {
                        os.flush();
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return image;
        }
    }

}
