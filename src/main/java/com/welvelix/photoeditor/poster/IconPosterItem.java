/*
 * Static icon item that draws currentBitmap through baseMatrix, which the base constructor
 * translates to left, top, and offers no handles of any kind.
 */
package com.welvelix.photoeditor.poster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

@SuppressLint("ViewConstructor")
public final class IconPosterItem extends BasePosterItem {

    public IconPosterItem(Context context, Bitmap iconBitmap, Bitmap imageBitmap, int left, int top, int availableWidth, int availableHeight) {
        super(context, iconBitmap, imageBitmap, left, top, availableWidth, availableHeight);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Uses baseMatrix rather than touchMatrix, so this icon is drawn from its base placement
        // only.
        canvas.drawBitmap(currentBitmap, baseMatrix, bitmapPaint);
    }

    @Override
    public PhotoType getPhotoType() {
        return PhotoType.ICON;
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
