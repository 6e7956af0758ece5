/*
 * A download ring drawn fresh on each onDraw from two public values: current, the percentage, and
 * diameter, an optional size cap. Colours and stroke width come from cdp_ style attributes, with
 * defaults, and each setter clamps or stores its value and then redraws.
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
 * A download ring: a faint full circle and an arc from the top, clockwise, for the percentage
 * done. The ring's diameter and stroke can be set from code.
 */
public class CircleDownloadProgress extends View {

    /**
     * Strokes the full circle under the arc.
     */
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    /**
     * Always 0 to 100 when set through setCurrent.
     */
    public int current;
    /**
     * 0 or less means no cap. A value larger than the view is cut to the view's smaller side.
     */
    public int diameter;

    public CircleDownloadProgress(Context context) {
        this(context, null);
    }

    public CircleDownloadProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDownloadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleDownloadProgress, defStyleAttr, 0);
        // These defaults apply when the layout sets no cdp_ attributes.
        int backgroundColor = a.getColor(R.styleable.CircleDownloadProgress_cdp_backgroundColor, 0x33FFFFFF);
        int arcColor = a.getColor(R.styleable.CircleDownloadProgress_cdp_arcColor, 0xFFFFFFFF);
        float arcWidth = a.getDimension(R.styleable.CircleDownloadProgress_cdp_arcWidth, 4 * density);
        a.recycle();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(arcWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The width is in pixels and goes to both paints, so the track and the arc always match.
     */
    public void setArcWidth(int width) {
        backgroundPaint.setStrokeWidth(width);
        arcPaint.setStrokeWidth(width);
        invalidate();
    }

    /** The ring's diameter in pixels; 0 fits it in the view. */
    public void setWidth(int diameter) {
        this.diameter = diameter;
        invalidate();
    }

    /** The percentage done, 0 to 100. */
    public void setCurrent(int current) {
        // Out-of-range input is clamped, for example 150 becomes 100 and -5 becomes 0.
        this.current = Math.max(0, Math.min(100, current));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller side fits a circle in a non-square view, and the circle stays centred in
        // both axes.
        float size = Math.min(getWidth(), getHeight());
        if (diameter > 0) {
            size = Math.min(size, diameter);
        }
        // The stroke is centred on the path, so half a stroke goes on each side. With a size of 48
        // and a stroke of 4, the radius is 22 and the outer edge lands exactly at 24.
        float radius = (size - arcPaint.getStrokeWidth()) / 2f;
        // Nothing is drawn when the stroke is as wide as the view or the view has no size.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(arcRect, backgroundPaint);
        // An angle of -90 degrees is the top. For example, a current value of 25 sweeps 90 degrees
        // clockwise.
        canvas.drawArc(arcRect, -90f, 360f * current / 100f, false, arcPaint);
    }
}
