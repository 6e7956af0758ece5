/*
 * Immutable holder for one face-list entry; the rect and bitmap are stored by reference.
 */
package model;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One entry of the enhance face list: the whole image (isOriginal) or one detected face, with its
 * place in the image, its picture and the scale of that picture to the image.
 */
public class FaceEnhanceItem {

    public final RectF rect;
    public final Bitmap image;
    public final float scale;
    public final boolean isOriginal;

    public FaceEnhanceItem(RectF rect, Bitmap image, float scale, boolean isOriginal) {
        this.rect = rect;
        this.image = image;
        this.scale = scale;
        this.isOriginal = isOriginal;
    }
}
