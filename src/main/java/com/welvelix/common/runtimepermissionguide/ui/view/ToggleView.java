/*
 * Draws a pill-shaped switch track with a round knob that slides from left to right as progress
 * goes from 0 to 1. While checked and not dragging, it also draws a widening translucent circle
 * that fades as progress rises. Colors are chosen from checked on every draw, and setProgress
 * stores the position and requests a redraw, so callers animate the view frame by frame.
 */
package com.welvelix.common.runtimepermissionguide.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;


public class ToggleView extends View {

    public float progress;
    public boolean checked;
    public boolean dragging;

    public final Paint knobPaint = new Paint();

    public final float density;

    public final Paint trackPaint;
    public final int shadowColor;
    public final Paint shadowPaint;
    public final int checkedColor;
    public final int uncheckedColor;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, photoeditor.photocut.background.eraser.collagemaker.cutout.R.styleable.ToggleView, 0, 0);
        try {
            // Styleable indexes 1 and 0 supply the two colors, with the given ARGB constants as
            // fallbacks; the TypedArray is recycled even if reading throws.
            checkedColor = a.getColor(1, 0xFF87D065);
            uncheckedColor = a.getColor(0, 0xFF5BA547);
        } finally {
            a.recycle();
        }

        knobPaint.setAntiAlias(true);
        knobPaint.setColor(0xFFB0B0B0);

        knobPaint.setShadowLayer(5, 3, 3, 0x80000000);
        // The view uses a software layer so that the shadow layer set on knobPaint is rendered for
        // the circle, because hardware rendering does not draw shadow layers on shapes on every
        // platform level.
        this.setLayerType(LAYER_TYPE_SOFTWARE, knobPaint);

        trackPaint = new Paint();
        trackPaint.setColor(0xFF868686);

        shadowPaint = new Paint();
        shadowPaint.setColor(0x7787D065);

        shadowColor = 0xFFB0B0B0;

        density = getResources().getDisplayMetrics().density;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        float height = getHeight();
        float width = getWidth();

        // When checked, the track takes the index-0 color and the knob the index-1 color;
        // otherwise the fixed greys are set again, because the paints keep whatever colors the
        // last draw gave them.
        if (checked) {
            trackPaint.setColor(uncheckedColor);
            knobPaint.setColor(checkedColor);
        } else {
            trackPaint.setColor(0xFF868686);
            knobPaint.setColor(0xFFB0B0B0);
        }

        float knobWidth = density * 20;
        float knobHeight = density * 10;
        // The track's end circles sit 20dp apart, centered horizontally, each with a radius of
        // 5dp; for example, density 2 and width 100 give x1 = 30 and x2 = 70.
        float x1 = (width - knobWidth) / 2;
        float thumbY = (height - knobHeight) / 2;
        float trackR = knobHeight / 2;
        float cy = height / 2;
        canvas.drawCircle(x1, cy, trackR, trackPaint);

        float x2 = width - x1;
        canvas.drawCircle(x2, cy, trackR, trackPaint);

        canvas.drawRect(x1, thumbY, x2, height - thumbY, trackPaint);

        float totalTranslateX = width - x1 * 2;
        // The knob travels from x1 at progress 0 to x2 at progress 1; with the numbers above,
        // progress 0.5 puts it at 50.
        float thumbX = x1 + totalTranslateX * progress;
        float thumbR = knobHeight / 1.2f;
        canvas.drawCircle(thumbX, cy, thumbR, knobPaint);

        if (checked && !dragging) {
            float alphaFactor = 1 - progress;
            // The shadow's alpha drops as progress rises: at 0.5 it is round(0.5 × 255) = 128 over
            // the grey RGB, and its radius is 20dp × 0.5 = 10dp around the view's center.
            int shadowAlphaValue = Math.round(alphaFactor * (shadowColor >>> 24));
            shadowPaint.setColor((shadowAlphaValue << 24) | (shadowColor & 0xffffff));

            float shadowR = knobHeight * 2 * progress;
            canvas.drawCircle(width / 2f, cy, shadowR, shadowPaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }
}
