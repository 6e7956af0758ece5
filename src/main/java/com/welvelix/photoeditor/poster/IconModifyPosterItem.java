/*
 * Decorative icon item drawn through touchMatrix, offering delete, mirror and scale handles but no
 * move, enlarge or edit handle. Its border is made dashed in initPaints.
 */
package com.welvelix.photoeditor.poster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import app.assets.DensityUtils;

@SuppressLint("ViewConstructor")
public final class IconModifyPosterItem extends BasePosterItem {

    public IconModifyPosterItem(Context context, Bitmap iconBitmap, Bitmap imageBitmap, int left, int top, int availableWidth, int availableHeight) {
        super(context, iconBitmap, imageBitmap, left, top, availableWidth, availableHeight);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        canvas.drawBitmap(currentBitmap, touchMatrix, bitmapPaint);
    }

    /**
     * Runs from the base constructor, before this class's constructor body; the dash pattern puts
     * a 4 dp stroke and a 2 dp gap on borderPaint.
     */
    @Override
    public final void initPaints() {
        super.initPaints();
        borderPaint.setPathEffect(new DashPathEffect(new float[] { DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(2.0f) }, 0.0f));
    }

    @Override
    public PhotoType getPhotoType() {
        return PhotoType.ICON_MODIFY;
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
        return true;
    }

    @Override
    public final boolean hasEditHandle() {
        return false;
    }

    @Override
    public final boolean hasMirrorHandle() {
        return true;
    }

    @Override
    public final boolean hasScaleHandle() {
        return true;
    }

}
