/*
 * Draws a rectangular progress border around a FrameLayout's children. The constructor reads the
 * colours, stroke width, range and value from XML attributes, falling back to opaque white, opaque
 * blue, 10 dp, 0, 100 and 0. dispatchDraw paints the whole background border, overlays a tracker
 * whose length is the progress fraction of the perimeter, and then lets the children draw. Each
 * setter stores its value and calls invalidate() so that the next frame shows it.
 */
package com.welvelix.photoeditor.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.assets.DensityUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ProgressFrameLayout extends FrameLayout {
    @NonNull
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These fields are public, and assigning one directly skips invalidate(), so the change only
     * shows at the next redraw.
     */
    public int progressBgColor; //进度边框背景颜色
    public int progressTrackerColor; //进度边框前景颜色
    public int strokeWidth; //进度边框宽度
    public int min; //进度最小值
    public int max; //进度最大值
    public float progress; //进度当前值

    public ProgressFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressFrameLayout, 0, 0);

        progressBgColor = typedArray.getColor(3, 0xffffffff);
        progressTrackerColor = typedArray.getColor(4, 0xff0000ff);
        strokeWidth = typedArray.getDimensionPixelSize(5, DensityUtils.dpToPx(10.0F));
        min = typedArray.getInteger(1, 0);
        max = typedArray.getInteger(0, 100);
        progress = typedArray.getFloat(2, 0f);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            typedArray.recycle();
        } else {
            typedArray.recycle();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Paint paint = this.paint;
        // One Paint serves both passes: the style and width are set once, and only the colour
        // changes between the background rectangle and the tracker.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(progressBgColor);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(progressTrackerColor);
        // The progress runs clockwise along the border, starting at the middle of the top edge
        float length = (progress - min) / (float)(max - min) * (2 * (width + height));
        // Each branch covers one more edge. For example, a 100x50 view with range 0 to 100 and
        // progress 50 gives a length of 150. That is above 50+50 but within 50+50+100, so the
        // tracker covers the right half of the top, the right edge, and the bottom from x=100 back
        // to x=50.
        if (length <= width / 2f) {
            canvas.drawLine(width / 2f, 0, width / 2f + length, 0, paint);
        } else if (length <= width / 2f + height) {
            canvas.drawLine(width / 2f, 0, width, 0, paint);
            canvas.drawLine(width, 0, width, length - width / 2f, paint);
        } else if (length <= width / 2f + height + width) {
            canvas.drawLine(width / 2f, 0, width, 0, paint);
            canvas.drawLine(width, 0, width, height, paint);
            canvas.drawLine(width, height, width - (length - width / 2f - height), height, paint);
        } else if (length <= width / 2f + height + width + height) {
            canvas.drawLine(width / 2f, 0, width, 0, paint);
            canvas.drawLine(width, 0, width, height, paint);
            canvas.drawLine(width, height, 0, height, paint);
            canvas.drawLine(0, height, 0, height - (length - width / 2f - height - width), paint);
        } else {
            canvas.drawLine(width / 2f, 0, width, 0, paint);
            canvas.drawLine(width, 0, width, height, paint);
            canvas.drawLine(width, height, 0, height, paint);
            canvas.drawLine(0, height, 0, 0, paint);
            // At full progress this segment ends at width/2+1, one pixel past where the tracker
            // starts; values above max push it further along the top.
            canvas.drawLine(0, 0, length - width / 2f - height - width - height + 1, 0, paint);
        }
        // Drawing the children last puts them above the border.
        super.dispatchDraw(canvas);
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public float getProgress() {
        return progress;
    }

    public int getProgressBgColor() {
        return progressBgColor;
    }

    public int getProgressTrackerColor() {
        return progressTrackerColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Changing the range rescales the same progress: progress 50 with max raised from 100 to 200
     * (min 0) covers a quarter of the perimeter instead of half.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
        invalidate();
    }

    public void setProgressTrackerColor(int progressTrackerColor) {
        this.progressTrackerColor = progressTrackerColor;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
