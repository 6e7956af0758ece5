package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Linear gradient filling its bounds along any angle. The angle is measured clockwise from
 * bottom-to-top (0), so 90 runs left to right and 180 top to bottom; the orientation names the
 * eight multiples of 45 and is NONE for other angles. The end colours reach the far corners.
 */
public class AngleGradientDrawable extends Drawable {

    public enum Orientation {
        TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR, NONE
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public int[] colors;
    public float[] positions;
    public float centerX = 0.5f;
    public float centerY = 0.5f;
    public Orientation orientation = Orientation.BOTTOM_TOP;
    public int angle;
    public boolean shaderDirty = true;

    public void setColors(int[] colors) {
        this.colors = colors;
        shaderDirty = true;
        invalidateSelf();
    }

    /** Stop positions (0 to 1) of the colours; null spaces them evenly. */
    public void setColorPositions(float[] positions) {
        this.positions = positions;
        shaderDirty = true;
        invalidateSelf();
    }

    /** Where the middle colour of three sits, along x for sideways gradients and y otherwise. */
    public void setCenterPosition(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        shaderDirty = true;
        invalidateSelf();
    }

    public void setOrientationNew(Orientation orientation) {
        this.orientation = orientation;
        if (orientation != Orientation.NONE) {
            angle = orientationToAngle(orientation);
        }
        shaderDirty = true;
        invalidateSelf();
    }

    public void setAngle(int angle) {
        this.angle = angle;
        shaderDirty = true;
        invalidateSelf();
    }

    public static int orientationToAngle(Orientation orientation) {
        switch (orientation) {
            case BL_TR:
                return 45;
            case LEFT_RIGHT:
                return 90;
            case TL_BR:
                return 135;
            case TOP_BOTTOM:
                return 180;
            case TR_BL:
                return 225;
            case RIGHT_LEFT:
                return 270;
            case BR_TL:
                return 315;
            default:
                return 0;
        }
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        shaderDirty = true;
    }

    private void buildShader() {
        shaderDirty = false;
        Rect bounds = getBounds();
        if (colors == null || colors.length == 0 || bounds.isEmpty()) {
            paint.setShader(null);
            return;
        }
        double radians = Math.toRadians(angle);
        float dx = (float) Math.sin(radians);
        float dy = (float) -Math.cos(radians);
        float halfLength = Math.abs(bounds.width() / 2f * dx) + Math.abs(bounds.height() / 2f * dy);
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        int[] shaderColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        float[] stops = positions != null && positions.length == shaderColors.length ? positions : null;
        if (stops == null && shaderColors.length == 3) {
            float center = Math.abs(dx) > Math.abs(dy) ? centerX : centerY;
            if (center > 0f && center < 1f) {
                stops = new float[]{0f, center, 1f};
            }
        }
        paint.setShader(new LinearGradient(cx - dx * halfLength, cy - dy * halfLength,
                cx + dx * halfLength, cy + dy * halfLength, shaderColors, stops, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (shaderDirty) {
            buildShader();
        }
        if (paint.getShader() != null) {
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
