/*
 * Builds tinted tiled drawables from resource ids and looks up layers by id. Progress layers are
 * unwrapped to the tiled drawable inside them.
 */
package drawable.tint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class TintedLayerDrawable extends LayerDrawable {

    /**
     * Alpha 255 with SRC_IN; tileCount -1 repeats the image at its intrinsic width. mutate runs
     * before the tint, so the tint is applied to the mutated copy.
     */
    public static TiledDrawable createTintedDrawable(int resId, Context context, int tint) {
        Drawable drawable = e.a_2.a(context, resId);
        TiledDrawable tiledDrawable = new TiledDrawable();
        tiledDrawable.alpha = 255;
        tiledDrawable.tintMode = PorterDuff.Mode.SRC_IN;
        tiledDrawable.constantState = tiledDrawable.new SelfConstantState();
        tiledDrawable.tileCount = -1;
        tiledDrawable.drawable = drawable;
        tiledDrawable.mutate();
        // Must follow the tintMode assignment, because updateTintFilter builds a filter only when
        // both the list and the mode are set.
        tiledDrawable.setTint(tint);
        return tiledDrawable;
    }

    @SuppressLint("NewApi")
    public final TiledDrawable getLayer(int id) {
        Drawable layer = findDrawableByLayerId(id);
        // The background layer is the tiled drawable itself. Both progress ids hold a
        // WrapperDrawable whose wrapped field holds it. Any other id throws RuntimeException.
        switch (id) {
            case android.R.id.background:
                return (TiledDrawable)layer;
            case android.R.id.secondaryProgress:
            case android.R.id.progress:
                return (TiledDrawable)((WrapperDrawable)layer).wrapped;
        }
        throw new RuntimeException();
    }

    public TintedLayerDrawable(Drawable[] drawables) {
        super(drawables);
    }
}
