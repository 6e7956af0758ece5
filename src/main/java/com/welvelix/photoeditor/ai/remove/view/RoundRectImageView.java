/*
 * Image view that paints its image clipped to a rounded rectangle with 8 dp corners, outlines that
 * shape with a 2 dp white stroke, then fills the whole view with maskPaint. setRoundImage supplies
 * a bitmap with an explicit image matrix, and onDraw rebuilds the outline from the current size
 * every frame, so a resize after that call is still followed.
 */
package com.welvelix.photoeditor.ai.remove.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.assets.DensityUtils;

public class RoundRectImageView extends AppCompatImageView {
    public final float cornerRadius;
    public final Path roundRectPath = new Path();
    public final Paint maskPaint;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundRectImageView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(2.0f));
        strokePaint.setColor(Color.WHITE);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.TRANSPARENT);

        cornerRadius = DensityUtils.dpToPx(8.0f);
    }

    /**
     * A null bitmap returns early and leaves the current image, matrix and scale type as they
     * were.
     */
    public final void setRoundImage(Bitmap bitmap, Matrix matrix) {
        if (bitmap == null) {
            return;
        }

        roundRectPath.reset();
        roundRectPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);

        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        setImageBitmap(bitmap);
        invalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        roundRectPath.reset();
        roundRectPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        // Only the image is clipped; the stroke is drawn after restore, so its outer half extends
        // past the rounded edge.
        canvas.clipPath(roundRectPath);
        super.onDraw(canvas);
        canvas.restore();

        canvas.drawPath(roundRectPath, strokePaint);

        // With a fully transparent color and default blending this pass leaves the pixels
        // unchanged; giving maskPaint a color turns it into a tint over the whole view.
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
    }
}
