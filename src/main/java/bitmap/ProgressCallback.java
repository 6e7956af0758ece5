/*
 * Optional bitmap lifecycle callbacks; every method has an empty default, so implementers override
 * only the events they need.
 */
package bitmap;

import android.graphics.Bitmap;

public interface ProgressCallback {

    default void onBitmapReady(Bitmap bitmap) {}

    default void onBitmapApplied(Bitmap bitmap, boolean isFromCache) {}

    default void onBitmapRecycled(Bitmap bitmap) {}
}
