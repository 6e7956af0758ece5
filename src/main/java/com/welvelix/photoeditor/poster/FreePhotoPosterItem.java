/*
 * Poster slot holding a user photo, identified by photoIndex, that can be moved and enlarged but
 * not deleted, edited, mirrored or scaled through handles. Drawing composites the photo, placed by
 * touchMatrix, against the mask imageBitmap, placed by handleMatrix, in an offscreen layer. It
 * then adds a placeholder overlay while the item is locked.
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
public final class FreePhotoPosterItem extends BasePosterItem implements PosterItemView.PhotoIndexProvider {

    public int photoIndex;

    /**
     * Reused on every frame for the overlay position, so drawing allocates no matrix.
     */
    public final Matrix matrix = new Matrix();

    public FreePhotoPosterItem(Context context, int photoIndex, Bitmap iconBitmap, Bitmap imageBitmap,
                               int left, int top, int availableWidth, int availableHeight) {
        super(context, iconBitmap, imageBitmap, left, top, availableWidth, availableHeight);
        this.locked = true;
        this.photoIndex = photoIndex;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        if (currentBitmap != null) {
            canvas.drawARGB(0, 0, 0, 0);

            // The layer spans the rectangle from handlePoints[0],[1] to [4],[5];
            // restoreToCount(sc) below composites it back onto the canvas.
            int sc = canvas.saveLayer(handlePoints[0], handlePoints[1], handlePoints[4], handlePoints[5], null,
                    Canvas.ALL_SAVE_FLAG);

            canvas.drawBitmap(currentBitmap, touchMatrix, bitmapPaint);

            // With DST_IN the mask image's alpha multiplies the photo already drawn, cutting it to
            // the mask shape; a null mask leaves the photo uncut.
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            if (imageBitmap != null) {
                canvas.drawBitmap(imageBitmap, handleMatrix, bitmapPaint);
            }

            bitmapPaint.setXfermode(null);

            if (locked) {
                matrix.reset();
                // Overlay placement: shift back by the crop offsets, map through touchMatrix, then
                // drawOverlay appends its centering shift.
                matrix.postTranslate(-offsetX, -offsetY);
                matrix.postConcat(touchMatrix);
                drawOverlay(canvas, matrix);
            }

            canvas.restoreToCount(sc);
        }
    }

    @Override
    public PhotoType getPhotoType() {
        return PhotoType.FREE;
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
        return true;
    }

    @Override
    public final boolean hasEnlargeHandle() {
        return true;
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
