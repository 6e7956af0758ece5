/*
 * A LinearLayout that, before drawing its children, paints an expanding circle whose size grows
 * and opacity fades with fraction, and a stroked border whose opacity comes from highlightAlpha.
 * The showCircle and showHighlight flags switch each one on or off. setFraction and setHlAlpha
 * store the value and request a redraw, so an animation drives the view by calling them on each
 * frame.
 */
package com.welvelix.common.runtimepermissionguide.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.stetho.R;

import theme.ThemeUtils;

/**
 * Draws a fading ripple circle and an optional highlight border behind its children.
 */
public class RippleView extends LinearLayout {

    /**
     * Progress from 0 to 1: at 0 the circle has zero radius and full alpha, and at 1 it reaches
     * its full radius and is fully transparent.
     */
    public float fraction;

    public final Paint highlightPaint = new Paint();
    public final Paint circlePaint = new Paint();

    public final int primaryColor;
    /**
     * Alpha byte for the border, from 0 to 255; it is shifted into the top byte of the color, so
     * larger values do not fit.
     */
    public int highlightAlpha;
    public boolean showHighlight;
    public boolean showCircle;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(20);

        Resources resources = getResources();
        primaryColor = resources.getColor(ThemeUtils.resolveColorResId(R.attr.colorPrimary, context, com.elvalia.croppylib.R.color.th_primary));

        highlightPaint.setColor(primaryColor);
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
        postInvalidate();
    }

    public void setHlAlpha(int alpha) {
        this.highlightAlpha = alpha;
        postInvalidate();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (showCircle) {
            // The circle is centered at two thirds of the width and half the height, and its
            // radius at fraction 1 is the larger of those two offsets.
            float cx = getWidth() * 2 / 3f;
            float cy = getHeight() / 2f;
            float radius = Math.max(cx, cy);

            float circleAlphaFact = 1 - fraction;
            int circleAlpha = primaryColor >>> 24;
            // Scales the primary color's own alpha by 1 - fraction; for example, alpha 255 at
            // fraction 0.25 gives round(191.25) = 191.
            int circleAlphaValue = Math.round(circleAlpha * circleAlphaFact);
            Paint circlePaint = this.circlePaint;

            // The paint's previous color is saved here and restored after drawing, so every frame
            // starts from the same paint state.
            int prevCircleAlpha = circlePaint.getColor();
            circlePaint.setColor((circleAlphaValue << 24) | (primaryColor & 0xffffff));
            canvas.drawCircle(cx, cy, radius * fraction, circlePaint);
            circlePaint.setColor(prevCircleAlpha);
        }

        if (showHighlight) {
            Paint highlightPaint = this.highlightPaint;

            int prevAlpha = highlightPaint.getColor();
            // Keeps the RGB of the primary color set in the constructor and replaces only its
            // alpha byte with highlightAlpha.
            highlightPaint.setColor((highlightAlpha << 24) | (0xffffff & prevAlpha));
            canvas.drawRect(0, 0, getWidth(), getHeight(), highlightPaint);
            highlightPaint.setColor(prevAlpha);
        }

        // Children are drawn last, so the circle and the border appear behind them.
        super.dispatchDraw(canvas);
    }
}
