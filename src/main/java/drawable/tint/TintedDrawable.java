/*
 * Base drawable that keeps alpha, an external color filter and a tint filter built from a
 * ColorStateList and a PorterDuff mode. draw skips empty bounds, moves the canvas to the bounds
 * origin and passes width and height on to the tiled drawing routine. Only a TiledDrawable can be
 * drawn, because draw casts this to that class.
 */
package drawable.tint;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("WeakerAccess")
public abstract class TintedDrawable extends Drawable implements TintableDrawable {

    /**
     * getConstantState returns this field. Its newDrawable hands back this same instance, so every
     * drawable built from it shares tint, alpha and bounds.
     */
    public SelfConstantState constantState;

    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorFilter colorFilter;
    public PorterDuffColorFilter tintColorFilter;

    public int alpha;

    public final class SelfConstantState extends ConstantState {

        @Override
        @NonNull
        public Drawable newDrawable() {
            return TintedDrawable.this;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }

    @Override
    public final boolean isStateful() {
        // Stateful only when the tint list varies by state; state changes then reach
        // onStateChange, which rebuilds the filter.
        return tintList != null && tintList.isStateful();
    }

    @Override
    public final void setTintList(@Nullable ColorStateList tintList) {
        this.tintList = tintList;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public final void setTint(int tint) {
        // The single color is wrapped in a list, so both setters share the path through
        // updateTintFilter.
        setTintList(ColorStateList.valueOf(tint));
    }

    @Override
    public final void setTintMode(@NonNull PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    /**
     * Builds a new filter only when both tintList and tintMode are set, and returns true then.
     * Otherwise it clears the filter and returns true only if one existed before. For example,
     * null list with an old filter gives true; null list with no filter gives false. Callers
     * invalidate only when this returns true.
     */
    public final boolean updateTintFilter() {
        if (tintList != null && tintMode != null) {
            // If no state matches, the fallback is transparent, so the filter paints that color.
            int currentColor = tintList.getColorForState(getState(), Color.TRANSPARENT);
            tintColorFilter = new PorterDuffColorFilter(currentColor, tintMode);
            return true;
        }
        boolean vertical = tintColorFilter != null;
        tintColorFilter = null;
        return vertical;
    }

    @Override
    public final boolean onStateChange(int[] state) {
        return updateTintFilter();
    }

    @Override
    public final void setAlpha(int alpha) {
        // An unchanged alpha skips the redraw request.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public final ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public final int getOpacity() {
        // Always reports translucent, whatever the alpha or content.
        return PixelFormat.TRANSLUCENT;
    }

    @Nullable
    @Override
    public final ConstantState getConstantState() {
        return constantState;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Zero width or height draws nothing and returns before the canvas is saved.
        if (width == 0 || height == 0) {
            return;
        }

        // Saving and restoring keeps this translate, and the scale the tiled draw applies, from
        // leaking into later drawing on the shared canvas.
        int saveCount = canvas.save();

        // After this, the subclass draws in local coordinates that start at (0,0).
        canvas.translate(bounds.left, bounds.top);
        ((TiledDrawable)this).draw(canvas, getBounds().width(), getBounds().height());

        canvas.restoreToCount(saveCount);
    }
}
