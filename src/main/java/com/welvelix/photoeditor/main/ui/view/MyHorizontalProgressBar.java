/*
 * A flat progress bar whose value is clamped to 0 to 100 on every path in: the mhpb_progress
 * attribute and setProgress alike. onDraw paints the full track and then a shorter rounded bar
 * over it, inside the padding.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * A flat horizontal progress bar with round ends: a track and, over it, the part done (0 to 100).
 */
public class MyHorizontalProgressBar extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int progress;

    public MyHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public MyHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyHorizontalProgressBar, defStyleAttr, 0);
        // These defaults apply when the layout sets no mhpb_ attributes.
        trackPaint.setColor(a.getColor(R.styleable.MyHorizontalProgressBar_mhpb_trackColor, 0x33000000));
        progressPaint.setColor(a.getColor(R.styleable.MyHorizontalProgressBar_mhpb_progressColor, 0xFF4A7DFF));
        progress = Math.max(0, Math.min(100, a.getInt(R.styleable.MyHorizontalProgressBar_mhpb_progress, 0)));
        a.recycle();
    }

    /** Sets the part done, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no room.
        if (right <= left || bottom <= top) {
            return;
        }
        // A radius of half the height gives fully round ends.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // At 0, only the track is drawn.
        if (progress > 0) {
            // The same rect is reused with its right edge cut. For example, 30 on a 200-pixel bar
            // ends 60 pixels from the left.
            rect.right = left + (right - left) * progress / 100f;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
