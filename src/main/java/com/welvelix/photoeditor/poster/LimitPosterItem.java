/*
 * Photo slot of the LIMIT type that shows the photo for photoIndex and can be moved and enlarged
 * through handles, with every other handle off. drawContent draws the photo with touchMatrix into
 * an offscreen layer and keeps only the part covered by the mask imageBitmap. While locked, it
 * puts the placeholder overlay on top before merging the layer back.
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
public final class LimitPosterItem extends BasePosterItem implements PosterItemView.PhotoIndexProvider {

    public int photoIndex;

    public final Matrix matrix = new Matrix();

    public LimitPosterItem(Context context, int photoIndex, Bitmap iconBitmap, Bitmap imageBitmap,
                           int left, int top, int availableWidth, int availableHeight) {
        super(context, iconBitmap, imageBitmap, left, top, availableWidth, availableHeight);
        // Set again after super, so the item starts locked whatever the base constructor decided.
        this.locked = true;
        this.photoIndex = photoIndex;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        if (currentBitmap != null) {
            canvas.drawARGB(0, 0, 0, 0);

            int sc = canvas.saveLayer(handlePoints[0], handlePoints[1], handlePoints[4], handlePoints[5], null,
                    Canvas.ALL_SAVE_FLAG);

            canvas.drawBitmap(currentBitmap, touchMatrix, bitmapPaint);

            // DST_IN with the mask drawn through handleMatrix leaves the photo only inside the
            // mask's opaque area.
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            if (imageBitmap != null) {
                canvas.drawBitmap(imageBitmap, handleMatrix, bitmapPaint);
            }

            // Reset so the overlay and any later draws with bitmapPaint use normal blending.
            bitmapPaint.setXfermode(null);

            if (locked) {
                matrix.reset();
                // The negative offsets undo the crop overflow from scaleToFill before touchMatrix
                // is applied.
                matrix.postTranslate(-offsetX, -offsetY);
                matrix.postConcat(touchMatrix);
                drawOverlay(canvas, matrix);
            }

            canvas.restoreToCount(sc);
        }
    }

    @Override
    public PhotoType getPhotoType() {
        return PhotoType.LIMIT;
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
