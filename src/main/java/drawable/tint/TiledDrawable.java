package drawable.tint;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public final class TiledDrawable extends TintedDrawable {

    /**
     * wrapped drawable, that will be tiled
     */
    public Drawable drawable;

    /**
     * number of pieces in which to divide the drawable; a negative value repeats it at its intrinsic width
     */
    public int tileCount;

    @NonNull
    @Override
    public final Drawable mutate() {
        // Mutates the wrapped drawable in place and returns this wrapper. drawable must be set
        // first.
        drawable = this.drawable.mutate();
        return this;
    }

    final void draw(Canvas canvas, int width, int height) {
        int intrinsicWidth;
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Alpha and filter are pushed onto the wrapped drawable on every draw.
        drawable.setAlpha(getAlpha());

        ColorFilter colorFilter = getColorFilter();
        // An explicit color filter takes precedence over the tint filter.
        if (colorFilter == null) {
            colorFilter = tintColorFilter;
        }
        if (colorFilter != null) {
            drawable.setColorFilter(colorFilter);
        }

        // a Scale is needed in the y axis to vertically fill the box
        float factor = (float) height / intrinsicHeight;
        // Uniform scale from height. A 48 px source in a 96 px box gives factor 2, so scaledWidth
        // is the box width halved, in source units.
        canvas.scale(factor, factor);

        // a Scale is needed in the x axis to horizontally fill the box
        float scaledWidth = width / factor;

        // A negative tileCount repeats the source edge to edge from 0 until scaledWidth is
        // covered. The last tile may run past the box width.
        if (tileCount < 0) {
            intrinsicWidth = drawable.getIntrinsicWidth();
            for (int left = 0; left < scaledWidth; left += intrinsicWidth) {
                drawable.setBounds(left, 0, left + intrinsicWidth, intrinsicHeight);
                drawable.draw(canvas);
            }
        }
        else {
            // divide parent bounds width by number of tiles
            float drawableTileWidth = scaledWidth / tileCount;

            // Each tile is centred in an equal slice. Example: scaledWidth 300 with 3 tiles gives
            // centres at 50, 150 and 250, and a 40-wide source spans 30 to 70 first. A tileCount
            // of 0 draws nothing.
            for (int iTile = 0; iTile < tileCount; iTile++) {
                // center the drawable in the divided region
                intrinsicWidth = drawable.getIntrinsicWidth();
                float drawableCenterX = (iTile + 0.5f) * drawableTileWidth;
                float halfWidth = intrinsicWidth / 2f;
                int left = Math.round(drawableCenterX - halfWidth);
                int right = Math.round(drawableCenterX + halfWidth);
                drawable.setBounds(left, 0, right, intrinsicHeight);
                drawable.draw(canvas);
            }
        }
    }
}
