/*
 * Poster slot that shows a user photo at a fixed place, with photoIndex saying which photo. The
 * photo is drawn through touchMatrix and clipped to the shape of the mask imageBitmap. Every
 * handle query answers false, so no move, enlarge, delete, edit, mirror or scale control is
 * offered. While locked, a placeholder overlay is drawn on top.
 */
package com.welvelix.photoeditor.poster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

@SuppressLint("ViewConstructor")
public final class FixedPhotoPosterItem extends BasePosterItem implements PosterItemView.PhotoIndexProvider {

    public int photoIndex;

    /**
     * Scratch matrix reused on every draw to place the overlay, and reset before use so nothing
     * carries over between frames.
     */
    public final Matrix matrix = new Matrix();

    public FixedPhotoPosterItem(Context context, int photoIndex, Bitmap iconBitmap, Bitmap imageBitmap,
                                int left, int top, int availableWidth, int availableHeight) {
        super(context, iconBitmap, imageBitmap, left, top, availableWidth, availableHeight);
        this.locked = true;
        this.photoIndex = photoIndex;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        if (currentBitmap != null) {
            canvas.drawARGB(0, 0, 0, 0);

            // Draws into an offscreen layer bounded by handlePoints entries 0,1 and 4,5, so the
            // DST_IN step below affects only this item's pixels.
            int sc = canvas.saveLayer(handlePoints[0], handlePoints[1], handlePoints[4], handlePoints[5], null,
                    Canvas.ALL_SAVE_FLAG);

            canvas.drawBitmap(currentBitmap, touchMatrix, bitmapPaint);

            // DST_IN keeps the photo's pixels only where the mask imageBitmap is opaque, scaling
            // them by its alpha.
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            if (imageBitmap != null) {
                canvas.drawBitmap(imageBitmap, handleMatrix, bitmapPaint);
            }

            // Cleared before the overlay because drawOverlay draws with the same bitmapPaint.
            bitmapPaint.setXfermode(null);

            if (locked) {
                matrix.reset();
                matrix.postTranslate(-offsetX, -offsetY);
                matrix.postConcat(touchMatrix);
                drawOverlay(canvas, matrix);
            }

            canvas.restoreToCount(sc);
        }
    }

    @Override
    public PhotoType getPhotoType() {
        return PhotoType.FIXED;
    }

    @Override
    public int getPhotoIndex() {
        return photoIndex;
    }

    public void setPhotoIndex(int photoIndex) {
        this.photoIndex = photoIndex;
    }

    @Override
    public final boolean hasMoveHandle() {
        return false;
    }

    @Override
    public final boolean hasEnlargeHandle() {
        return false;
    }

    @Override
    public final boolean hasDeleteHandle() {
        return false;
    }

    @Override
    public final boolean hasEditHandle() {
        return false;
    }

    @Override
    public final boolean hasMirrorHandle() {
        return false;
    }

    @Override
    public final boolean hasScaleHandle() {
        return false;
    }
}
