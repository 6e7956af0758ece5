/*
 * Draws a circle in the centre of the view to preview the current brush size while
 * isNeedShowStrokeSize is set, and draws nothing otherwise. Callers store the image zoom with
 * setZoomScale and then the brush size with setShowStrokeSize, which divides by that zoom; onDraw
 * turns radius and zoom into the on-screen circle.
 */
package com.welvelix.photoeditor.components.graffiti.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.assets.DensityUtils;

import com.blankj.utilcode.util.SizeUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 笔刷大小显示控件
 */
public class CenterSizeView extends View {

    public boolean isNeedShowStrokeSize = false;

    /**
     * 笔刷大小
     */
    public float radius = 20.0F;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public float mZoomScale = 1.0f;

    public CenterSizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DensityUtils.dpToPx(3.0F));
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint = paint;
        // The fill paint copies the stroke paint's anti-aliasing, dither and 3dp width, then
        // switches to FILL with the resource colour.
        fillPaint = new Paint(paint);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources().getColor(R.color.graffiti_paint_size, null));
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (this.isNeedShowStrokeSize) {
            // At zoom up to 1 the circle is radius/5 times the zoom, and above 1 it is radius/2.
            // Example: size 20 at zoom 2 stores radius 10 and draws dp2px(5).
            if (mZoomScale <= 1.0f) {
                canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, SizeUtils.dp2px(radius / 5 * Math.min(1.0f, mZoomScale)), strokePaint);
                // The fill is drawn second at the same radius and covers the inner half of the
                // stroke, so the white stroke shows as a thin outer ring.
                canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, SizeUtils.dp2px(radius / 5 * Math.min(1.0f, mZoomScale)), fillPaint);
            } else {
                canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, SizeUtils.dp2px(radius / 2), strokePaint);
                canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, SizeUtils.dp2px(radius / 2), fillPaint);
            }
        }
    }

    /**
     * 是否显示笔刷大小
     *
     * @param isShow 是否显示笔刷大小
     */
    public void setNeedShowStrokeSize(boolean isShow) {
        this.isNeedShowStrokeSize = isShow;
        this.invalidate();
    }

    /**
     * 设置笔刷大小
     *
     * @param size 笔刷大小
     */
    public void setShowStrokeSize(float size) {
        // This uses the zoom stored at call time, so setZoomScale must come first; a zero zoom
        // gives an infinite or NaN radius.
        this.radius = ((size) / this.mZoomScale);
        this.invalidate();
    }

    /**
     * 设置当前图片缩放大小
     *
     * @param zoomScale 当前图片缩放大小
     */
    public void setZoomScale(float zoomScale) {
        this.mZoomScale = zoomScale;
    }
}
