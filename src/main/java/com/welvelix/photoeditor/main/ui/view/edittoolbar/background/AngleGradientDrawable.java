/*
 * Paints one gradient along a line through the centre of the bounds. Its direction comes from the
 * Orientation, or from the raw angle when the Orientation is NONE. The line is just long enough
 * for its ends to reach the bounds' farthest corners in that direction, so the first and last
 * colours touch those corners. Stop positions are used when their count matches the colours;
 * otherwise, with three colours, the middle stop follows the centre position, and any other count
 * is spread evenly. Every setter invalidates, and the shader is rebuilt on each draw.
 */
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
 * A linear gradient at any angle over the drawable's bounds. The angle is measured clockwise from
 * "towards the top": 0 runs bottom to top, 90 left to right, 180 top to bottom.
 */
public class AngleGradientDrawable extends Drawable {

    public enum Orientation {
        TOP_BOTTOM(180),
        TR_BL(225),
        RIGHT_LEFT(270),
        BR_TL(315),
        BOTTOM_TOP(0),
        BL_TR(45),
        LEFT_RIGHT(90),
        TL_BR(135),
        /**
         * No fixed direction: the raw angle set with setAngle is used.
         */
        NONE(-1);

        public final int angle;

        Orientation(int angle) {
            this.angle = angle;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[]{0, 0};
    @Nullable
    private float[] positions;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private Orientation orientation = Orientation.TOP_BOTTOM;
    /**
     * Read only when the orientation is NONE; the default of 180 matches TOP_BOTTOM.
     */
    private int angle = 180;

    public void setColors(int[] colors) {
        // Null or empty input falls back to two colours of 0, because LinearGradient needs at
        // least two.
        this.colors = colors != null && colors.length > 0 ? colors : new int[]{0, 0};
        invalidateSelf();
    }

    public void setColorPositions(@Nullable float[] positions) {
        this.positions = positions;
        invalidateSelf();
    }

    /**
     * Where the middle colour sits, as fractions of the width and height; used when no stop
     * positions are set.
     */
    public void setCenterPosition(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        invalidateSelf();
    }

    public void setOrientationNew(Orientation orientation) {
        // Null is turned into NONE, which lets the raw angle take over.
        this.orientation = orientation == null ? Orientation.NONE : orientation;
        invalidateSelf();
    }

    public void setAngle(int angle) {
        this.angle = angle;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        // A fixed orientation always wins; the raw angle is used only for NONE.
        double radians = Math.toRadians(orientation != Orientation.NONE ? orientation.angle : angle);
        // Unit direction in screen coordinates, where y grows downwards: 0° gives (0, -1),
        // pointing up, and 90° gives (1, 0), pointing right.
        float dx = (float) Math.sin(radians);
        float dy = (float) -Math.cos(radians);
        float width = bounds.width();
        float height = bounds.height();
        // Half the length of the gradient line: the bounds' extent along the direction.
        float half = (Math.abs(width * dx) + Math.abs(height * dy)) / 2f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // A single colour is doubled into a flat fill, because LinearGradient requires two
        // colours.
        int[] drawColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        // Mismatched positions are ignored, and null stops make LinearGradient spread the colours
        // evenly.
        float[] stops = positions != null && positions.length == drawColors.length ? positions : centerStops(drawColors.length, dx, dy, width, height, half);
        // Example: for 200×100 bounds at 45°, dx ≈ 0.707 and dy ≈ -0.707, so half ≈ (141.4 + 70.7)
        // / 2 ≈ 106 and the line runs from the bottom-left corner area to the top-right.
        paint.setShader(new LinearGradient(cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half,
                drawColors, stops, Shader.TileMode.CLAMP));
        canvas.drawRect(bounds, paint);
    }

    /**
     * With three colours the middle one sits at the center point projected on the gradient line;
     * otherwise the colours are spread evenly.
     */
    @Nullable
    private float[] centerStops(int count, float dx, float dy, float width, float height, float half) {
        // Returning null gives an even spread; the half check also avoids dividing by zero below.
        if (count != 3 || half <= 0f) {
            return null;
        }
        // The pixel distance of the chosen centre from the middle of the bounds, measured along
        // the gradient direction. Example: width 200, LEFT_RIGHT (dx = 1, dy = 0) and centerX 0.75
        // give offset 50 and half 100, so middle = 0.5 + 50 / 200 = 0.75.
        float offset = (centerX - 0.5f) * width * dx + (centerY - 0.5f) * height * dy;
        // Clamped to 0..1, since a centre near a corner can project past the ends of the line.
        float middle = Math.max(0f, Math.min(1f, 0.5f + offset / (2f * half)));
        return new float[]{0f, middle, 1f};
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the colours or the alpha may let the background show
        // through.
        return PixelFormat.TRANSLUCENT;
    }
}
