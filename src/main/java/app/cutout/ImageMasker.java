package app.cutout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import app.assets.BitmapCompressor;
import app.billing.TaskRunnable2;
import app.task2.AsyncTaskRunner;

import com.applovin.impl.QuickCutoutTask;

import app.log2.Logger;

/**
 * Static helpers that build a cutout by masking one bitmap with another, and that hand a bitmap
 * off to the background cutout task.
 */
public final class ImageMasker {
    /**
     * masking image,use two bitmap
     * src as base,dst as MASK
     *
     * @param src  Src bitmap,usually original
     * @param dst  dst bitmap,should have alpha channel
     * @return Result bitmap after masking,ARGB_8888
     */
    public static Bitmap maskBitmap(@NonNull Bitmap src, @NonNull Bitmap dst){
        // An identity matrix, so both bitmaps are drawn at the top-left corner without scaling; a
        // src larger than dst is cropped to dst's size.
        final  Matrix matrix = new Matrix();
        //Use the dst bitmap's size
        final Bitmap output = Bitmap.createBitmap(dst.getWidth(),
                dst.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        canvas.save();


        // Draw order matters: src must go down first, because DST_IN keeps what is already on the
        // canvas only where the next drawing is opaque.
        canvas.drawBitmap(src, matrix, paint);
        // DST_IN multiplies the existing src pixels by dst's alpha, so a mask without alpha leaves
        // src unchanged.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(dst, matrix, paint);
        // Clears the mode so that any later use of this paint draws normally.
        paint.setXfermode(null);

        canvas.restore();

        return  output;
    }

    /**
     * Returns at once and gives no result itself; the outcome is delivered to the listener through
     * the background task.
     */
    public static void processCutout(@NonNull Bitmap src,
                                     @NonNull CutoutListener listener){
        CutoutLogs cutoutLogs = new CutoutLogs();

        QuickCutoutTask cutoutTask = new QuickCutoutTask(cutoutLogs, src, listener);

        Logger compressorLogger = BitmapCompressor.LOG;

        // A null or recycled bitmap is dropped silently, and the listener is never called in that
        // case.
        if (src != null && !src.isRecycled()) {
            // Runs the cutout on the background executor
            AsyncTaskRunner.EXECUTOR.execute(cutoutTask);
        }

    }



}
