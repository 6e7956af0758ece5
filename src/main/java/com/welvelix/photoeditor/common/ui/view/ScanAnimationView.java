/*
 * onAttachedToWindow builds and starts a repeating ValueAnimator that writes progress and redraws,
 * and onDraw turns progress into the line's y. Detaching cancels the animator, so each attach
 * starts a fresh sweep.
 */
package com.welvelix.photoeditor.common.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Sweeps a scan line down the view while files are being scanned. The sweep starts when the view
 * is attached; the host cancels animator (and clears it) once the scan is complete.
 */
public class ScanAnimationView extends View {
    public Animator animator;
    public float progress;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#FF4A90E2"));
        linePaint.setStrokeWidth(4.0F);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An animator already in the field is left running and is not replaced.
        if (animator == null) {
            ValueAnimator sweep = ValueAnimator.ofFloat(0.0F, 1.0F);
            sweep.setDuration(1500L);
            sweep.setInterpolator(new LinearInterpolator());
            sweep.setRepeatCount(ValueAnimator.INFINITE);
            // Repeats forever in reverse: down over 1.5 s, back up over 1.5 s, and so on.
            sweep.setRepeatMode(ValueAnimator.REVERSE);
            sweep.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator = sweep;
            sweep.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Nulled so that the next attach passes the check above and starts again.
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A progress of 0.5 on a 400px-tall view draws the line at y 200.
        float y = progress * getHeight();
        canvas.drawLine(0.0F, y, getWidth(), y, linePaint);
    }
}
