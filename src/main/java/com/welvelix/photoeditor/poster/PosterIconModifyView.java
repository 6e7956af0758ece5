/*
 * An ICON_MODIFY poster item that ignores the mask argument and draws only the content bitmap
 * through contentMatrix, with no mask layer. Its border is dashed. It can be edited, text-edited
 * and rotated, but not cropped, scaled or deleted.
 */
package com.welvelix.photoeditor.poster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import app.assets.DensityUtils;

@SuppressLint("ViewConstructor")
public class PosterIconModifyView extends PosterItemPhotoView {

    public PosterIconModifyView(Context context, Bitmap bitmapContent, Bitmap bitmapMask, int x, int y, int w, int h) {
        // The bitmapMask argument is dropped; null is passed as the mask.
        super(context, bitmapContent, null, x, y, w, h);
    }

    @Override
    public void setupBorder() {
        super.setupBorder();
        // Dashes are 4 dp on and 2 dp off, with phase 0. They are set after super.setupBorder so
        // the parent's border setup is kept and the dash is layered on top.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4.0F), DensityUtils.dpToPx(2.0F)}, 0f));
    }

    @Override
    public boolean isCroppable() {
        return false;
    }

    @Override
    public PosterItemView.PhotoType getPhotoType() {
        return PosterItemView.PhotoType.ICON_MODIFY;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean isTextEditable() {
        return true;
    }

    @Override
    public boolean isScalable() {
        return false;
    }

    @Override
    public boolean isRotatable() {
        return true;
    }

    @Override
    public boolean isDeletable() {
        return false;
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Uses contentMatrix, whereas PosterIconView draws through originMatrix.
        canvas.drawBitmap(contentBitmap, contentMatrix, bitmapPaint);//绘制内容图
    }
}
