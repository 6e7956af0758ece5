/*
 * Decodes, sizes and scales bitmaps for the image editing screens. Most loaders first read only
 * the image header with BitmapFactory to learn the source size. They then derive a target size
 * from that size, the screen or an AI size limit, and fetch a downsampled bitmap through Glide.
 * Glide's submit().get() blocks the caller, so these loaders belong on a background thread. Load
 * failures are logged or swallowed and reported as a null bitmap rather than thrown. The scaling
 * helpers build a Matrix and copy the source through Bitmap.createBitmap, and hand back the same
 * instance when no change is needed or the bitmap is empty.
 */
package app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.media.a_2;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log2.AppContextHolder;
import app.log2.Logger;
import app.image.io.StorageVersion;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvelix.photoeditor.ai.remove.utils.ImageSizeLimit;
import com.welvelix.photoeditor.main.config.Photo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public final class BitmapUtils2 {

    public static final Logger logger = Logger.getLogger(BitmapUtils2.class);

    /**
     * Reads only the header of the photo's content URI to fill its width and height without
     * allocating pixels. A missing file is swallowed and leaves both fields as they were, while
     * other IO errors propagate. An undecodable stream stores -1 in both fields.
     */
    public static void loadImageSize(Context context, Photo p) throws IOException {
        try (InputStream inputStream = context.getContentResolver().openInputStream(p.uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            p.width = options.outWidth;
            p.height = options.outHeight;
        } catch (FileNotFoundException fileNotFoundException) {
        }
    }

    /**
     * Returns the same bitmap when it already fits both limits. Otherwise it uses one uniform
     * factor, the smaller of the two ratios, so the aspect ratio is kept. For example, 4000x3000
     * into a 2000x2000 limit gives min(0.5, 0.667) = 0.5.
     */
    public static Bitmap scaleDownIfLarger(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight) {
            return bitmap;
        }

        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());

        Matrix matrix = a_2.d(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * A BitmapDrawable hands back its own bitmap and ignores width and height. Any other drawable
     * is rendered onto a new ARGB_8888 bitmap of exactly width by height, so both must be positive
     * or createBitmap throws.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's default bounds are empty, so without this nothing would be drawn.
        // Stretching the bounds to the canvas fills the whole new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales each axis independently to exactly desWidth by desHeight, so the aspect ratio can
     * change. For example, 200x100 stretched to 100x100 uses scales 0.5 and 1.0.
     */
    @NonNull
    public static Bitmap stretchBitmap(@NonNull Bitmap bitmap, int desWidth, int desHeight) {
        // 缩放图像
        float scaleWidth = ((float) desWidth) / (1.0f * bitmap.getWidth());
        float scaleHeight = ((float) desHeight) / (1.0f * bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);
        // An empty bitmap is returned unchanged instead of being passed to createBitmap.
        if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return bitmap;
        }
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only when createBitmap rejected the scaled size, for instance a zero or negative
        // target; the stack trace is printed and null is returned.
        return null;
    }

    /**
     * Loads the file at its own full pixel size: the header bounds become Glide's override, and
     * the call blocks until decoding ends. A null from Glide falls back to a plain BitmapFactory
     * decode, and any exception is logged and yields null.
     */
    public static Bitmap loadBitmapFromPath(Context context, String path) {


        int[] sizeArr = getImageSizeFromPath(path);
        int targetWidth = sizeArr[0];
        int targetHeight = sizeArr[1];

        Bitmap target = null;
        try {
            target = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .priority(Priority.HIGH)
                    .override(targetWidth, targetHeight)
                    .submit()
                    .get();
            // glide读取文件为空的话，尝试本地读取
            if (target == null) {
                target = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            logger.log(a_2.g(e,
                    new StringBuilder("==> parse bitmap error,message:")));

        }
        return target;
    }

    /**
     * Returns {width, height} from the file header alone. A missing or unreadable file gives -1
     * for both, which calculateTargetSize and loadBitmapFitScreen treat as unknown by checking for
     * values above zero.
     */
    public static int[] getImageSizeFromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Parameters arrive as width, application, height. Unknown sizes (zero or less) fall back to
     * the full screen size. Example on a 1080x2340 screen: a 3000x4000 image takes the height
     * branch, so height = min(4000, 2340) = 2340 and width = 2340 / 4000 * 3000 = 1755.
     */
    @NonNull
    public static int[] calculateTargetSize(int width, Application application, int height) {
        // 自适应屏幕宽高大小
        int screenWidth = application.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = application.getResources().getDisplayMetrics().heightPixels;
        int targetWidth = screenWidth;
        int targetHeight = screenHeight;
        if (width > 0 && height > 0) {
            // Portrait images are bounded by height; landscape and square ones by width. Only that
            // side is clamped to the screen, so the other can exceed its screen dimension. For
            // example, 3000x3100 on 1080x2340 gives 2264x2340.
            if (height > width) {
                targetHeight = Math.min(height, targetHeight);
                targetWidth = (int) ((1.0F * targetHeight / height) * width);
            } else {
                targetWidth = Math.min(width, targetWidth);
                targetHeight = (int) ((1.0F * targetWidth / width) * height);
            }
        }

        // 限制最大尺寸
        if (Math.max(targetWidth, targetHeight) > ImageSizeLimit.AI_SUPPORT_MAX_IMAGE_SIZE.getMaxSize()) {
            // The longer target side becomes the AI limit and the other side keeps the source
            // ratio. A tie is handled as landscape.
            if (targetWidth >= targetHeight) {
                targetWidth = ImageSizeLimit.AI_SUPPORT_MAX_IMAGE_SIZE.getMaxSize();
                targetHeight = (int) ((1.0F * targetWidth / width) * height);
            } else {
                targetHeight = ImageSizeLimit.AI_SUPPORT_MAX_IMAGE_SIZE.getMaxSize();
                targetWidth = (int) ((1.0F * targetHeight / height) * width);
            }
        }
        return new int[]{targetWidth, targetHeight};
    }

    /**
     * Blocks until Glide decodes the URI at the requested override size, using the globally held
     * application context. Any failure, including an interrupted wait, is swallowed and gives
     * null.
     */
    @Nullable
    public static Bitmap loadBitmapFromUri(int width, int height, Uri photoUri) {

        Bitmap target = null;
        try {
            target = Glide.with(AppContextHolder.context)
                    .asBitmap()
                    .load(photoUri)
                    .priority(Priority.HIGH)
                    .override(width, height)
                    .submit()
                    .get();
        } catch (Exception e) {
            // ignore
        }
        return target;
    }

    /**
     * Blocking Glide decode of a file path at width by height, logging the requested size. The
     * noCompress flag only decides whether AUTOMATIC disk caching is set explicitly; both branches
     * use the same override.
     */
    @Nullable
    public static Bitmap loadBitmapWithSize(int width, int height, String photoPath, boolean noCompress) {


        Bitmap target = null;
        try {
            logger.log(String.format(Locale.getDefault(), "==> load bitmap target size,width:%d,height:%d", width, height));
            if (noCompress) {
                target = Glide.with(AppContextHolder.context)
                        .asBitmap()
                        .load(photoPath)
                        .priority(Priority.HIGH)
                        .override(width, height)
                        .submit()
                        .get();
            } else {
                target = Glide.with(AppContextHolder.context)
                        .asBitmap()
                        .load(photoPath)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(width, height)
                        .submit()
                        .get();
            }
        } catch (Exception e) {
            // ignore
        }
        // The decoded size is logged only on success, since target stays null after any failure.
        if (target != null) {
            logger.log(String.format(Locale.getDefault(), "==> parse bitmap form glide completed,width:%d,height:%d", target.getWidth(), target.getHeight()));
        }
        return target;
    }

    /**
     * Like loadBitmapFromPath, but the request is first fitted to the screen and capped at the AI
     * limit by calculateTargetSize. If Glide returns null, BitmapFactory decodes the file at full
     * size instead.
     */
    public static Bitmap loadScaledBitmapFromPath(Application application, String path) {

        int[] originalSizeArr = getImageSizeFromPath(path);
        int[] sizeArr = calculateTargetSize(originalSizeArr[0], application, originalSizeArr[1]);
        int targetWidth = sizeArr[0];
        int targetHeight = sizeArr[1];
        Bitmap target = null;
        try {
            target = Glide.with(application)
                    .asBitmap()
                    .load(path)
                    .priority(Priority.HIGH)
                    .override(
                            targetWidth,
                            targetHeight
                    )
                    .submit()
                    .get();
            // glide读取文件为空的话，尝试本地读取
            if (target == null) {
                target = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            logger.log(a_2.g(e,
                    new StringBuilder("==> parse bitmap error,message:")));

        }
        return target;
    }

    @Nullable
    public static Bitmap loadBitmapScaledByScreen(Context context, float sizeFactor, Uri photoUri) {

        // The factor scales both screen dimensions and the cast truncates. For example, 0.5 on a
        // 1080x2340 screen requests 540x1170.
        int targetWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * sizeFactor);
        int targetHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * sizeFactor);
        return loadBitmapFromUri(targetWidth, targetHeight, photoUri);
    }

    /**
     * Requests three quarters of the screen size, or half when StorageVersion reports a legacy
     * SDK. On a 1080x2340 screen that is 810x1755 or 540x1170.
     */
    @Nullable
    public static Bitmap loadBitmapForScreen(Context context, Uri photoUri) {

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        float sizeFactor = 0.75f;
        if (StorageVersion.isLegacySdk()) {
            sizeFactor = 0.5f;
        }
        int targetWidth = (int) (screenWidth * sizeFactor);
        int targetHeight = (int) (screenHeight * sizeFactor);
        return loadBitmapFromUri(targetWidth, targetHeight, photoUri);
    }

    /**
     * Returns null for an empty path and otherwise decodes without the explicit cache setting.
     * Each side is clamped to the screen on its own, so the requested box can have a different
     * ratio than the image. For example, 4000x3000 on 1080x2340 requests 1080x2340, and an unknown
     * size requests the full screen.
     */
    @Nullable
    public static Bitmap loadBitmapFitScreen(Context context, String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }
        // 先获取图片大小
        int[] imageSizeArr = getImageSizeFromPath(photoPath);
        int targetWidth = imageSizeArr[0];
        int targetHeight = imageSizeArr[1];
        // 计算目标尺寸
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int imageWidth = screenWidth;
        int imageHeight = screenHeight;
        if (targetWidth > 0 && targetHeight > 0) {
            imageWidth = Math.min(targetWidth, imageWidth);
            imageHeight = Math.min(targetHeight, imageHeight);
        }
        int[] sizeArr = {imageWidth, imageHeight};
        return loadBitmapWithSize(sizeArr[0], sizeArr[1], photoPath, true);
    }

    /**
     * Does nothing for a zero resource id or a null view. Otherwise it switches the view to
     * software rendering before setting the image.
     */
    public static void setImageResourceSafe(ImageView imageView, int resourceId) {
        if (0 != resourceId && imageView != null) {
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            imageView.setImageResource(resourceId);
        }
    }

    /**
     * Uses the smaller axis ratio so the whole bitmap fits inside desWidth by desHeight with its
     * aspect ratio kept. Unlike scaleDownIfLarger it also scales up: 100x50 into 400x400 gives
     * min(4, 8) = 4, so 400x200.
     */
    @NonNull
    public static Bitmap scaleBitmapToFit(@NonNull Bitmap bitmap, int desWidth, int desHeight) {
        // 缩放图像
        float scaleWidth = ((float) desWidth) / (1.0f * bitmap.getWidth());
        float scaleHeight = ((float) desHeight) / (1.0f * bitmap.getHeight());
        Matrix matrix = new Matrix();

        float scale = Math.min(scaleWidth, scaleHeight);

        matrix.setScale(scale, scale);
        if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return bitmap;
        }
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only after createBitmap rejected the size; the trace is printed and null is
        // returned.
        return null;
    }

    /** Frees the bitmap's pixels; a null or already recycled bitmap is left alone. */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
