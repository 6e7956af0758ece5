package com.welvelix.photoeditor.effect.beauty.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

import app.log2.Logger;

/**
 * Displays either the original or the processed bitmap for the heighten feature.
 */
public class HeightenView extends View {

    /**
     * Logger used for debug messages.
     */
    public static final Logger logger = new Logger("HeightenView");

    /**
     * Processed bitmap.
     */
    public Bitmap resultBitmap;

    /**
     * Original bitmap displayed prior to processing.
     */
    public Bitmap srcBitmap;

    /**
     * Scale applied to the preview bitmaps to fit the view.
     */
    public float scale = 1.0f;

    /**
     * Horizontal translation offset applied to the canvas.
     */
    public int translateX = 0;

    /**
     * Vertical translation offset applied to the canvas.
     */
    public int translateY = 0;

    /**
     * Controls whether to show the original image instead of the processed result.
     */
    public boolean showOrigin;

    /**
     * Initializes the view with attribute support.
     *
     * @param context context used to resolve theme resources
     * @param attrs   optional attribute set parsed from XML
     */
    public HeightenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales and centers the provided bitmap so it fits inside the view bounds.
     *
     * @param bitmap source bitmap to fit
     * @param w      current width of the view
     * @param h      current height of the view
     */
    public final void fitBitmapToView(Bitmap bitmap, int w, int h) {

        if (bitmap == null) {
            return;
        }
        float scale = 1;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // When only one side is too large, the scale uses that side alone.
        if (bitmapWidth > w && bitmapHeight < h) {
            scale = w * 1.0f / bitmapWidth;
        }

        if (bitmapHeight > h && bitmapWidth < w) {
            scale = h * 1.0f / bitmapHeight;
        }

        if (bitmapWidth > w && bitmapHeight > h) {
            scale = Math.min(w * 1.0f / bitmapWidth, h * 1.0f / bitmapHeight);
        }

        // A bitmap smaller than the view on both sides is scaled up until one side fills it.
        if (bitmapWidth < w && bitmapHeight < h) {
            scale = Math.min(w * 1.0f / bitmapWidth, h * 1.0f / bitmapHeight);
        }


        // Combinations not covered, such as a side exactly equal to the view, keep a scale of 1.
        if (bitmapWidth == w && bitmapHeight > h) {
            scale = h * 1.0f / bitmapHeight;
        }

        // Centering offset: for w=1080 and a scaled width of 800.4, this gives 540 - 400 = 140.
        translateX = w / 2 - (int) (bitmapWidth * scale + 0.5f) / 2;
        translateY = h / 2 - (int) (bitmapHeight * scale + 0.5f) / 2;

        this.scale = scale;
    }

    /**
     * Returns the processed bitmap, falling back to the source bitmap when no processed image is available.
     *
     * @return bitmap currently displayed as the primary result
     */
    public Bitmap getResultBitmap() {
        return resultBitmap == null ? srcBitmap : resultBitmap;
    }

    /**
     * Provides the current scale factor applied to bitmaps during rendering.
     *
     * @return scale factor applied when drawing bitmaps
     */
    public float getScale() {
        return scale;
    }

    /**
     * Provides the current vertical translation applied to the canvas.
     *
     * @return current Y translation in pixels
     */
    public int getTranslateY() {
        return translateY;
    }

    /**
     * Draws either the original or processed bitmap according to the current display mode.
     *
     * @param canvas canvas supplied by the view system
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both bitmaps exist; setSrcBitmap fills both so this does not stay
        // empty.
        if (srcBitmap == null || resultBitmap == null) {
            return;
        }

        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
        if (showOrigin) {
            canvas.drawBitmap(srcBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(resultBitmap, 0, 0, null);
        }
        canvas.restore();
    }

    /**
     * Stores the processed bitmap and refits it to the view surface.
     *
     * @param bitmap processed bitmap
     */
    public void setResultBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        resultBitmap = bitmap;
        String info = String.format(Locale.getDefault(), "==> result bitmap info,width:%d,height:%d", resultBitmap.getWidth(),
                resultBitmap.getHeight());
        logger.log(info);
        // The fit uses the current size, so it is only correct once the view has been laid out.
        fitBitmapToView(bitmap, getWidth(), getHeight());
        postInvalidateOnAnimation();
    }

    /**
     * Controls whether the original image should be displayed instead of the processed result.
     *
     * @param showOrigin {@code true} to preview the source bitmap
     */
    public void setShowOrigin(boolean showOrigin) {
        this.showOrigin = showOrigin;
        postInvalidate();
    }

    /**
     * Sets the source bitmap and primes the view with it so both modes have content.
     *
     * @param bitmap source bitmap
     */
    public void setSrcBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        String info = String.format(Locale.getDefault(), "==> src bitmap info,width:%d,height:%d", bitmap.getWidth(),
                bitmap.getHeight());
        logger.log(info);
        srcBitmap = bitmap;
        // The result starts as the source, so getResultBitmap and onDraw have something to show
        // before processing.
        resultBitmap = bitmap;
        // Fitting is posted so it runs after layout, when getWidth and getHeight are no longer
        // zero.
        post(() -> fitBitmapToView(bitmap, getWidth(), getHeight()));
        invalidate();
    }
}
