/*
 * Draws a before/after comparison split by a vertical line at splitWidth: the before bitmap on the
 * left of the line and the after bitmap on the right. Each bitmap is scaled once to fit the
 * measured view, the scaled copy replaces the field, and both are centered. setCenterLinePosition
 * turns a divider x into the split position, using scrollX and scale that the host sets first.
 * onMeasure creates the rects and paints that onDraw fills, so drawing depends on a measure pass
 * having run. The after side is drawn only after setAfterBitmap has set showAfter.
 */
package com.welvelix.photoeditor.ai.enhance.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.log2.Logger;

public class BitmapLayerView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * Pan offset and zoom of the surrounding container; only setCenterLinePosition reads them.
     */
    public float scrollX = 0f;
    public float scale = 1f;
    /**
     * Fit factor from the latest scaleBitmap call.
     */
    public float zoomScale = 1f;
    /**
     * Horizontal and vertical gaps between the view and the scaled before bitmap, exposed through
     * the getters.
     */
    public float leftAndRight = 0f;
    public float topAndBottom = 0f;
    /**
     * Split position computed by setCenterLinePosition and copied into splitWidth.
     */
    public int centerLinePosition = 0;
    /**
     * True means the next onDraw scales that bitmap to fit before drawing it.
     */
    public boolean beforeNeedsScale = true;
    public boolean afterNeedsScale = true;
    public Bitmap beforeBitmap;
    public Bitmap afterBitmap;
    public Rect beforeSrcRect;
    public Rect afterSrcRect;
    public Rect beforeDstRect;
    public Rect afterDstRect;
    /**
     * X of the divider. The before source rect uses it as a width and the after source rect
     * subtracts the left margin from it.
     */
    public int splitWidth;
    public Paint beforePaint;
    public Paint afterPaint;

    public boolean showAfter = false;
    public boolean needsCenterInit = true;

    static {
        Logger.create(BitmapLayerView.class);
    }

    public BitmapLayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitmapLayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
    }

    /**
     * Fits the bitmap inside the measured view by taking the smaller of the width and height
     * ratios. Example: view 1000x800, bitmap 2000x1000 gives min(0.5, 0.8) = 0.5 and a 1000x500
     * result. Returns the input unchanged if a side is 0, and null if createBitmap throws
     * IllegalArgumentException.
     */
    @Nullable
    public Bitmap scaleBitmap(@NonNull Bitmap bitmap) {
        Bitmap scaledBitmap = bitmap;
        Matrix matrix = new Matrix();
        float pro = Math.min(1.0F * getMeasuredWidth() / (bitmap.getWidth() * 1.0F),
                1.0F * getMeasuredHeight() / (bitmap.getHeight() * 1.0F));
        zoomScale = pro;
        matrix.setScale(pro, pro);
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            try {
                scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                scaledBitmap = null;
            }
        }
        return scaledBitmap;
    }

    public int[] getCenter() {
        return new int[]{getMeasuredWidth() / 2, getMeasuredHeight() / 2};
    }

    /**
     * Prefers the after bitmap's size; returns {0, 0} when neither bitmap is set.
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

    public float getLeftAndRight() {
        return leftAndRight;
    }

    public float getTopAndBottom() {
        return topAndBottom;
    }

    public float getZoomScale() {
        return zoomScale;
    }

    /**
     * Draws the before half, then the after half over it; both are centered in the view.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.beforeBitmap != null) {
            if (beforeNeedsScale) {
                // The flag is cleared before scaling, so scaling runs once per setter call; if it
                // returns null, the unscaled bitmap stays and is drawn as is.
                boolean needsScale = false;
                //noinspection ConstantConditions
                beforeNeedsScale = needsScale;
                Bitmap scaledBefore = this.scaleBitmap(this.beforeBitmap);
                if (scaledBefore != null) {
                    this.beforeBitmap = scaledBefore;
                    this.leftAndRight = (float) (this.getMeasuredWidth() - this.beforeBitmap.getWidth()) / 2;
                    this.topAndBottom = (float) (this.getMeasuredHeight() - this.beforeBitmap.getHeight()) / 2;
                }
            }

            // On the first draw the split goes to the view's center through setCenterLinePosition,
            // so it gets the same scale and offset conversion as a drag.
            if (this.needsCenterInit) {
                this.setCenterLinePosition(this.getMeasuredWidth() / 2.0F);
                this.needsCenterInit = false;
            }

            int top = (this.getMeasuredHeight() - this.beforeBitmap.getHeight()) / 2;
            int left = (this.getMeasuredWidth() - this.beforeBitmap.getWidth()) / 2;
            int bottom = this.beforeBitmap.getHeight() + top;
            // Takes columns 0 to splitWidth of the bitmap and draws them starting at the left
            // margin.
            this.beforeSrcRect.set(0, 0, this.splitWidth, this.beforeBitmap.getHeight());

            // On API 28 and lower, a split beyond left + bitmap width is clamped so the
            // destination ends at the bitmap's right edge; newer versions use splitWidth + left
            // unchanged.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (this.splitWidth > this.beforeBitmap.getWidth() + left) {
                    this.beforeDstRect.set(left, top, this.beforeBitmap.getWidth() + left, bottom);
                } else {
                    this.beforeDstRect.set(left, top, this.splitWidth + left, bottom);
                }
            } else {
                this.beforeDstRect.set(left, top, this.splitWidth + left, bottom);
            }

            canvas.drawBitmap(this.beforeBitmap, beforeSrcRect, this.beforeDstRect, this.beforePaint);
        }

        // The after side needs showAfter and both bitmaps.
        if (this.showAfter && this.beforeBitmap != null && this.afterBitmap != null) {
            if (this.afterNeedsScale) {
                boolean needsScale = false;
                //noinspection ConstantConditions
                this.afterNeedsScale = needsScale;
                Bitmap scaledAfter = this.scaleBitmap(this.afterBitmap);
                if (scaledAfter != null) {
                    this.afterBitmap = scaledAfter;
                    // The margins are still computed from the before bitmap's size.
                    this.leftAndRight = (float) (this.getMeasuredWidth() - this.beforeBitmap.getWidth()) / 2;
                    this.topAndBottom = (float) (this.getMeasuredHeight() - this.beforeBitmap.getHeight()) / 2;
                }
            }

            if (this.afterBitmap != null) {
                int top = (this.getMeasuredHeight() - this.afterBitmap.getHeight()) / 2;
                int left = (this.getMeasuredWidth() - this.afterBitmap.getWidth()) / 2;
                int right = this.afterBitmap.getWidth() + left;
                int bottom = this.afterBitmap.getHeight() + top;
                // The source starts at splitWidth - left, which turns the view x into a bitmap
                // column. Example: view width 1080 and bitmap width 900 give left 90; with split
                // 540 the source is columns 450 to 900 and the destination is x 540 to 990.
                this.afterSrcRect.set(this.splitWidth - left, 0, this.afterBitmap.getWidth(), this.afterBitmap.getHeight());

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // On API 28 and lower, the destination never starts left of the bitmap's left
                    // edge.
                    this.afterDstRect.set(Math.max(this.splitWidth, left), top, right, bottom);
                } else {
                    this.afterDstRect.set(this.splitWidth, top, right, bottom);
                }

                canvas.drawBitmap(this.afterBitmap, this.afterSrcRect, this.afterDstRect, this.afterPaint);
            }
        }
    }

    /**
     * Rebuilds the rects and paints on every measure pass and resets splitWidth to half the
     * measured width; onDraw overwrites the rects before each use.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        beforeSrcRect = new Rect(0, 0, getMeasuredWidth() / 2, getMeasuredHeight());
        beforeDstRect = new Rect(0, 0, getMeasuredWidth() / 2, getMeasuredHeight());
        afterSrcRect = new Rect(getMeasuredWidth() / 2, 0, getMeasuredWidth(), getMeasuredHeight());
        afterDstRect = new Rect(getMeasuredWidth() / 2, 0, getMeasuredWidth(), getMeasuredHeight());

        beforePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        beforePaint.setDither(true);
        beforePaint.setColor(Color.parseColor("#989898"));
        afterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        afterPaint.setDither(true);
        afterPaint.setColor(Color.parseColor("#989898"));

        splitWidth = getMeasuredWidth() / 2;

    }

    /**
     * Also re-arms scaling of the before bitmap, so both are fitted again on the next draw. The
     * split is restored from centerLinePosition because onMeasure may have reset it.
     * postInvalidate allows calls from a non-UI thread.
     */
    public void setAfterBitmap(Bitmap afterBitmap) {
        this.afterBitmap = afterBitmap;
        showAfter = true;
        afterNeedsScale = true;
        beforeNeedsScale = true;
        splitWidth = centerLinePosition;
        this.postInvalidate();
    }

    /**
     * Hides the after side until setAfterBitmap is called again; scaling happens only if
     * beforeNeedsScale is still set.
     */
    public void setBeforeBitmap(@NonNull Bitmap beforeBitmap) {
        this.beforeBitmap = beforeBitmap;
        showAfter = false;
        this.postInvalidate();
    }

    /**
     * offset is the gap between the display width and the before bitmap at the current zoom,
     * floored at 0. The split is (left + scrollX) / scale - offset. Example: display 1080, bitmap
     * width 900, scale 1, scrollX 0, left 540 gives offset 90 and split 450.
     */
    public void setCenterLinePosition(float left) {
        int offset = 0;
        if (beforeBitmap != null) {
            offset = (int) ((getContext().getResources().getDisplayMetrics().widthPixels - beforeBitmap.getWidth() * scale) / 2.0F);
        }
        if (offset < 0) {
            offset = 0;
        }
        this.centerLinePosition = (int) ((left + scrollX) / scale - offset);
        splitWidth = centerLinePosition;
        this.postInvalidate();
    }

    /**
     * setScale and setScrollX only store values; they take effect at the next
     * setCenterLinePosition call.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setScrollX(float scrollX) {
        this.scrollX = scrollX;
    }
}
