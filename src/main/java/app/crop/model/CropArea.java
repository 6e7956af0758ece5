/*
 * Mutable pairing of a crop rectangle with an int rotation.
 */
package app.crop.model;

import android.graphics.RectF;

public final class CropArea {
    public RectF bounds;
    public int rotation;
}
