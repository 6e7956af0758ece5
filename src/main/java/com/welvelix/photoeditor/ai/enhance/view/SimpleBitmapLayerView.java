/*
 * Draws a before/after image pair in one canvas pass: the before bitmap (or a placeholder) first,
 * then the after bitmap (or the placeholder) over it. Each bitmap is scaled to fit the measured
 * view, centred, and drawn through a source/destination rect pair rebuilt on every draw. Bitmaps
 * come from the setters or from URLs that Glide loads, and the Glide callback calls those same
 * setters. onMeasure must run before onDraw, because it creates the rects and paints that drawing
 * reuses. Fit flags postpone scaling to the next draw, which records the centring margins and
 * scale that the getters return.
 */
package com.welvelix.photoeditor.ai.enhance.view;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;


import app.log2.Logger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import androidx.core.content.ContextCompat;

public class SimpleBitmapLayerView extends AppCompatImageView {
    public Bitmap beforeBitmap;
    public Bitmap afterBitmap;
    public Rect beforeSrcRect;
    public Rect afterSrcRect;
    public Rect beforeDstRect;
    public Rect afterDstRect;
    public Paint beforePaint;
    public Paint afterPaint;
    /**
     * Horizontal margin left by centring the most recently fitted bitmap, e.g. a 1080 px wide view
     * and a 900 px wide bitmap give (1080 - 900) / 2 = 90.
     */
    public float leftAndRight = 0;
    public float topAndBottom = 0;
    /**
     * Last scale factor computed by scaleToFit; stays 1.0 until a bitmap with nonzero size has
     * been fitted.
     */
    public float zoomScale = 1.0f;
    /**
     * When set, the next onDraw rescales the matching bitmap and recomputes the margins; each flag
     * is cleared as soon as that fit runs.
     */
    public boolean needsFitBefore = true;
    public boolean needsFitAfter = true;
    public boolean needsFitPlaceholder = true;
    /**
     * Selects which placeholder drawable is used when a slot has no bitmap.
     */
    public boolean simplePreview = false;
    public final Context context;
    public Bitmap placeholderBitmap;

    public static final Logger LOG = Logger.forClass(SimpleBitmapLayerView.class);

    public SimpleBitmapLayerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SimpleBitmapLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.context = context;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The rects start as the left and right halves of the view, e.g. 0..540 and 540..1080 for
        // a width of 1080. onDraw resets them on every pass through set(), so they only need to
        // exist and not be null.
        beforeSrcRect = new Rect(0, 0, getMeasuredWidth() / 2, getMeasuredHeight());
        beforeDstRect = new Rect(0, 0, getMeasuredWidth() / 2, getMeasuredHeight());
        afterSrcRect = new Rect(getMeasuredWidth() / 2, 0, getMeasuredWidth(), getMeasuredHeight());
        afterDstRect = new Rect(getMeasuredWidth() / 2, 0, getMeasuredWidth(), getMeasuredHeight());
        if (simplePreview) {
            // The placeholder is reloaded on every measure pass, which discards any earlier fitted
            // copy.
            placeholderBitmap = loadDrawableBitmap(photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.ic_vector_explore_placeholder);
        } else {
            placeholderBitmap = loadDrawableBitmap(photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.ic_vector_explore_preview_placeholder);
        }
        beforePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        beforePaint.setDither(true);
        beforePaint.setColor(Color.parseColor("#989898"));

        afterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        afterPaint.setDither(true);
        afterPaint.setColor(Color.parseColor("#989898"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (beforeBitmap != null) {
            // The scaled result replaces the field, so later draws reuse it and do not scale it
            // again. Setting the flag again forces the bitmap to be refitted to the current view
            // size.
            if (needsFitBefore) {
                needsFitBefore = false;
                beforeBitmap = scaleToFit(beforeBitmap);
                leftAndRight = (getMeasuredWidth() - beforeBitmap.getWidth()) / 2f;
                topAndBottom = (getMeasuredHeight() - beforeBitmap.getHeight()) / 2f;
            }
            setBeforeBitmapTargetRect(beforeBitmap);
            canvas.drawBitmap(beforeBitmap, beforeSrcRect, beforeDstRect, beforePaint);
        } else if (placeholderBitmap != null) {
            if (needsFitPlaceholder) {
                needsFitPlaceholder = false;
                placeholderBitmap = scaleToFit(placeholderBitmap);
                leftAndRight = (getMeasuredWidth() - placeholderBitmap.getWidth()) / 2f;
                topAndBottom = (getMeasuredHeight() - placeholderBitmap.getHeight()) / 2f;
            }
            setBeforeBitmapTargetRect(placeholderBitmap);
            canvas.drawBitmap(placeholderBitmap, beforeSrcRect, beforeDstRect, beforePaint);
        }
        if (afterBitmap != null) {
            if (needsFitAfter) {
                needsFitAfter = false;
                afterBitmap = scaleToFit(afterBitmap);
                leftAndRight = (getMeasuredWidth() - afterBitmap.getWidth()) / 2f;
                topAndBottom = (getMeasuredHeight() - afterBitmap.getHeight()) / 2f;
            }
            setAfterBitmapTargetRect(afterBitmap);
            canvas.drawBitmap(afterBitmap, afterSrcRect, afterDstRect, afterPaint);
        } else if (placeholderBitmap != null){
            if (needsFitPlaceholder) {
                needsFitPlaceholder = false;
                placeholderBitmap = scaleToFit(placeholderBitmap);
                leftAndRight = (getMeasuredWidth() - placeholderBitmap.getWidth()) / 2f;
                topAndBottom = (getMeasuredHeight() - placeholderBitmap.getHeight()) / 2f;
            }
            setAfterBitmapTargetRect(placeholderBitmap);
            canvas.drawBitmap(placeholderBitmap, afterSrcRect, afterDstRect, afterPaint);
        }
    }

    @NonNull
    public final Bitmap scaleToFit(@NonNull Bitmap bitmap) {
        // A bitmap with zero width or height is returned unchanged, and zoomScale keeps its
        // previous value.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            Matrix matrix = new Matrix();
            // The smaller of the two ratios makes the whole bitmap fit inside the view. For
            // example, a 1080x1920 view and a 2160x2160 bitmap give min(0.5, 0.89) = 0.5, which
            // produces 1080x1080.
            float scale = Math.min(getMeasuredWidth() * 1.0f / (bitmap.getWidth() * 1.0f), getMeasuredHeight() * 1.0f / (bitmap.getHeight() * 1.0f));
            zoomScale = scale;
            matrix.setScale(scale, scale);
            Bitmap scaled = null;
            try {
                // If createBitmap throws IllegalArgumentException, the failure is logged and the
                // unscaled input is returned.
                scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            } catch (IllegalArgumentException e) {
                String info = "缩放失败：" + e;
                LOG.debug(info);
            }
            if (scaled != null) return scaled;
        }
        return bitmap;
    }

    /**
     * The bitmap is fitted at once, but needsFitBefore is left as it is. postInvalidate can be
     * called from any thread, including a load callback.
     */
    public void setBeforeBitmap(@NonNull Bitmap bitmap) {
        beforeBitmap = scaleToFit(bitmap);
        postInvalidate();
    }

    public void setBeforeImageUrl(@NonNull String url) {
        loadImage(url, true);
    }

    /**
     * The after bitmap is stored unscaled. Both flags are set, so the next draw fits it and also
     * refits the current before bitmap.
     */
    public void setAfterBitmap(Bitmap bitmap) {
        afterBitmap = bitmap;
        needsFitAfter = true;
        needsFitBefore = true;
        postInvalidate();
    }

    public void setAfterImageUrl(@NonNull String url) {
        loadImage(url, false);
    }


    /**
     * submit() starts the load without a view target, so the result reaches this view only through
     * the listener. isBeforeBitmap chooses which setter receives it.
     */
    public final void loadImage(@NonNull String url, boolean isBeforeBitmap) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        final Bitmap bitmap = resource;
                        LOG.debug("onResourceReady === ");
                        if (isBeforeBitmap) {
                            setBeforeBitmap(bitmap);
                        } else {
                            setAfterBitmap(bitmap);
                        }

                        // Returning true tells Glide the listener has handled the resource, so the
                        // target is not notified.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        LOG.debug("onLoadFailed === ");
                        // Returning false lets Glide go on with its normal failure handling after
                        // the log line.
                        return false;
                    }
                })
                .submit();

    }

    public void setScrollX(float scrollX) {
    }

    public float getLeftAndRight() {
        return leftAndRight;
    }

    public float getTopAndBottom() {
        return topAndBottom;
    }

    /**
     * Returns the after bitmap's size if present, otherwise the before bitmap's size, and {0, 0}
     * if neither is set.
     */
    public int[] getImageSize() {
        int[] size = new int[2];
        if (afterBitmap != null) {
            size[0] = afterBitmap.getWidth();
            size[1] = afterBitmap.getHeight();
        } else if (beforeBitmap != null) {
            size[0] = beforeBitmap.getWidth();
            size[1] = beforeBitmap.getHeight();
        }
        return size;
    }

    /**
     * Integer halves of the measured size, so an odd width such as 1081 gives 540.
     */
    public int[] getCenter() {
        int[] centerPosition = new int[2];
        centerPosition[0] = getMeasuredWidth() / 2;
        centerPosition[1] = getMeasuredHeight() / 2;
        return centerPosition;
    }

    public float getZoomScale() {
        return zoomScale;
    }

    /**
     * Only replaces the placeholder; it neither sets needsFitPlaceholder nor invalidates, so the
     * new bitmap is fitted only if that flag is still set.
     */
    public void setIsSimplePreview(boolean isSimplePreview) {
        simplePreview = isSimplePreview;
        if (simplePreview) {
            placeholderBitmap = loadDrawableBitmap(photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.ic_vector_explore_placeholder);
        } else {
            placeholderBitmap = loadDrawableBitmap(photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.ic_vector_explore_preview_placeholder);
        }
    }

    @Nullable
    public final Bitmap loadDrawableBitmap(int drawable) {
        final Drawable drawableImage = ContextCompat.getDrawable(context, drawable);
        if (drawableImage == null) {
            return null;
        }
        if (drawableImage instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawableImage).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawableImage.getIntrinsicWidth() > 0 ? drawableImage.getIntrinsicWidth() : 1, drawableImage.getIntrinsicHeight() > 0 ? drawableImage.getIntrinsicHeight() : 1, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawableImage.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawableImage.draw(canvas);
        return bitmap;
    }

    /**
     * Marks both bitmaps for refitting on the next draw; the new scale is then derived from the
     * view size inside scaleToFit.
     */
    public void setScale(float scale) {
        needsFitBefore = true;
        needsFitAfter = true;
    }

    /**
     * top and left centre the bitmap in the view and turn negative when the bitmap is larger than
     * the view. The destination rect is chosen by API level, with Android 9 and lower handled
     * separately.
     */
    private void setBeforeBitmapTargetRect(@NonNull Bitmap bitmap) {
        int top = (getMeasuredHeight() - bitmap.getHeight()) / 2;
        int left = (getMeasuredWidth() - bitmap.getWidth()) / 2;
        int bottom = top + bitmap.getHeight();
        beforeSrcRect.set(0, 0, 0, bitmap.getHeight());
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (left + bitmap.getWidth() < 0) {
                beforeDstRect.set(left, top, left + bitmap.getWidth(), bottom);
            } else {
                beforeDstRect.set(left, top, left, bottom);
            }
        } else {
            beforeDstRect.set(left, top, left, bottom);
        }
    }

    /**
     * Example: a 1080 px view and a 900 px bitmap give left 90 and right 990. On Android 9 and
     * lower the source is 0..900 and the destination is 90..990. On newer versions the destination
     * is 0..990 and the source starts at -90.
     */
    private void setAfterBitmapTargetRect(@NonNull Bitmap bitmap) {
        int top = (getMeasuredHeight() - bitmap.getHeight()) / 2;
        int left = (getMeasuredWidth() - bitmap.getWidth()) / 2;
        int right = left + bitmap.getWidth();
        int bottom = top + bitmap.getHeight();
        afterSrcRect.set(0 - left, 0, bitmap.getWidth(), bitmap.getHeight());
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // On Android 9 and lower, a negative left is clamped to 0 so the destination never
            // starts off-screen, and the source start moves with it. Newer versions always start
            // the destination at 0.
            afterSrcRect.set(Math.max(0, left) - left, 0, bitmap.getWidth(), bitmap.getHeight());
            afterDstRect.set(Math.max(0, left), top, right, bottom);
        } else {
            afterDstRect.set(0, top, right, bottom);
        }
    }
}
