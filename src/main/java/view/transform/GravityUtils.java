package view.transform;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.welvelix.lib_gestureview.Settings;

/** Utility class for dealing with gravity-related calculations. */
public final class GravityUtils {

    // A set of re-usable scratch objects. These avoid lots of allocation work
    // during various operations.
    public static final Matrix scratchMatrix = new Matrix();
    /**
     * These scratch objects are shared statics, so each call overwrites what the previous call
     * left in them. Callers must copy results out before calling again.
     */
    public static final RectF scratchRectF = new RectF();
    public static final Rect scratchRect = new Rect();
    public static final Rect scratchRectDest = new Rect();


    /**
     * Computes a rect corresponding to the provided {@link Settings#gravity},
     * relative to the viewport. If no custom area is enabled, the viewport
     * bounds will be returned.
     */
    public static void computeGravityRect(@NonNull Settings settings, @NonNull Rect outRect) {
        final int viewportWidth = settings.viewportWidth;
        final int viewportHeight = settings.viewportHeight;
        final int contentWidth;
        final int contentHeight;
        // An enabled custom area is placed instead of the whole viewport.
        contentWidth = settings.customAreaEnabled ? settings.customAreaWidth : settings.viewportWidth;
        contentHeight = settings.customAreaEnabled ? settings.customAreaHeight : settings.viewportHeight;

        // The viewport, anchored at the origin, is the container that gravity places the content
        // in.
        scratchRect.set(0, 0, viewportWidth, viewportHeight);
        Gravity.apply(settings.gravity, contentWidth, contentHeight,
                scratchRect, outRect);
    }

    /**
     * Computes a rect of the transformed image size, placed within the
     * viewport by the provided {@link Settings#gravity}.
     */
    public static void computeTransformedGravityRect(@NonNull Matrix transformMatrix,
                                                     @NonNull Settings settings, @NonNull Rect outRect) {
        final int contentWidth;
        final int contentHeight;
        contentWidth = settings.imageWidth;
        contentHeight = settings.imageHeight;

        // Mapping the image bounds gives the axis-aligned bounding box of the transformed image.
        // For example, a 100x50 image rotated 90 degrees becomes 50x100, and scaled 2x becomes
        // 200x100.
        scratchRectF.set(0, 0, contentWidth, contentHeight);
        transformMatrix.mapRect(scratchRectF);
        final int transformedContentWidth = Math.round(scratchRectF.width());
        final int transformedContentHeight = Math.round(scratchRectF.height());

        final int viewportWidth = settings.viewportWidth;
        final int viewportHeight = settings.viewportHeight;

        scratchRect.set(0, 0, viewportWidth, viewportHeight);
        Gravity.apply(settings.gravity, transformedContentWidth, transformedContentHeight,
                scratchRect, outRect);
    }

    /**
     * Computes a point corresponding to the provided {@link Settings#gravity},
     * relative to the viewport.
     */
    public static void computeAlignedPoint(@NonNull Settings settings, @NonNull Point outPoint) {
        // computeGravityRect writes to scratchRect internally, so its result goes into
        // scratchRectDest. Otherwise the second Gravity.apply would overwrite its own input.
        final Rect gravityRect = scratchRectDest;
        computeGravityRect(settings, gravityRect);
        // Placing a 0x0 size yields a single point at the gravity position; CENTER in (0, 0, 100,
        // 200) gives (50, 100).
        Gravity.apply(settings.gravity, 0, 0, gravityRect, scratchRect);
        outPoint.set(scratchRect.left, scratchRect.top);
    }
}
