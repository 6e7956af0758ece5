/*
 * A spinner with no stored animation state. Each onDraw works out the arc's angle from the uptime
 * clock and asks for the next frame while the view is shown, so the loop runs by redrawing.
 * Colours and stroke come from cpb_ style attributes.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * A loading spinner: an arc turning round a faint circle for as long as the view is shown.
 */
public class CircleProgressBar extends View {

    /**
     * One full turn takes this many milliseconds.
     */
    public static final long TURN_MILLIS = 1000L;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        int trackColor = a.getColor(R.styleable.CircleProgressBar_cpb_trackColor, 0x33FFFFFF);
        int arcColor = a.getColor(R.styleable.CircleProgressBar_cpb_arcColor, 0xFFFFFFFF);
        float strokeWidth = a.getDimension(R.styleable.CircleProgressBar_cpb_strokeWidth, 3 * density);
        a.recycle();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full stroke width is taken off the smaller side so that the half-stroke on each side
        // stays inside the view.
        float radius = (Math.min(getWidth(), getHeight()) - arcPaint.getStrokeWidth()) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(arcRect, trackPaint);
        // The angle is taken from the clock, so a skipped frame changes no speed. For example, 250
        // ms into a turn gives 90 degrees.
        float start = 360f * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS;
        // The -90 puts the start of a turn at the top. The arc is a quarter circle, 90 degrees
        // long.
        canvas.drawArc(arcRect, start - 90f, 90f, false, arcPaint);
        // Once the view is hidden or detached, no next frame is requested and the loop stops.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
