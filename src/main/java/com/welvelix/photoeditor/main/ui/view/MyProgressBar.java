/*
 * Draws a ring-style progress indicator: a stroked circle in the background color, with an arc on
 * top whose sweep is progress out of max, both centred in the view. All values are read once from
 * XML attributes in the constructor and kept in final fields, so the drawn fraction cannot change
 * after inflation. onDraw only recomputes the geometry from the current measured size.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class MyProgressBar extends View {
    public final int radius;
    public final int backgroundColor;
    public final int progressColor;
    public final int max;
    public final int progress;
    public final int strokeWidth;
    public final int gradientStartColor;
    public final int gradientEndColor;
    public final RectF arcRect;
    public final Paint arcPaint;
    public final Paint circlePaint;
    public boolean useGradient = false;

    public MyProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyProgressBar, 0, 0);
        // Attributes are read by index into the MyProgressBar styleable; the defaults are a 16 px
        // radius, max 10, progress 0 and a 4 px stroke.
        radius = array.getDimensionPixelSize(5, 16);
        progressColor = array.getColor(0, 0xFFFF0000);
        backgroundColor = array.getColor(7, 0xFF888888);
        max = array.getInt(6, 10);
        progress = array.getInt(3, 0);
        strokeWidth = array.getDimensionPixelSize(4, 4);
        useGradient = array.getBoolean(8, false);
        gradientStartColor = array.getColor(2, 0x6451B0F9);
        gradientEndColor = array.getColor(1, 0x6451B0F9);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setDither(true);
        circlePaint.setColor(backgroundColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);

        // Circle and arc use the same stroke width, so the arc lies exactly over the background
        // ring.
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcRect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, radius, circlePaint);

        // Fraction of a full turn in degrees; multiplying by 1.0f forces float division, e.g.
        // progress 3 of max 10 gives 0.3 × 360 = 108 degrees.
        float angle = progress * 1.0f / max * 360;
        //确定进度的圆圈的范围
        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;
        // The arc's bounding box is the square around the same centre and radius as the background
        // circle.
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        if (useGradient) {
            // The sweep gradient is rebuilt on every draw around the current centre, so it follows
            // size changes.
            SweepGradient sweepGradient = new SweepGradient(centerX, centerY, new int[]{gradientStartColor, gradientEndColor}, null);
            arcPaint.setShader(sweepGradient);
        } else {
            // Without a gradient the arc uses progressColor, while the circle underneath uses
            // backgroundColor.
            arcPaint.setColor(progressColor);
        }

        // Start angle 0 is the 3 o'clock position and a positive sweep runs clockwise; useCenter
        // false draws only the stroked curve, not a pie wedge.
        canvas.drawArc(arcRect, 0, angle, false, arcPaint);
    }
}
