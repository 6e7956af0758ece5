/*
 * An ICON poster item with every capability flag false: not croppable, editable, text-editable,
 * scalable, rotatable or deletable. It discards the mask argument, is created with setUsing(false)
 * and touch disabled, and draws the content bitmap through originMatrix.
 */
package com.welvelix.photoeditor.poster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

@SuppressLint("ViewConstructor")
public class PosterIconView extends PosterItemPhotoView {

    public PosterIconView(Context context, Bitmap bitmapContent, Bitmap bitmapMask, int x, int y, int w, int h) {
        // The bitmapMask argument is dropped; null is passed as the mask.
        super(context, bitmapContent, null, x, y, w, h);
        setUsing(false);
        setEnableTouch(false);
    }

    @Override
    public boolean isCroppable() {
        return false;
    }

    @Override
    public PosterItemView.PhotoType getPhotoType() {
        return PosterItemView.PhotoType.ICON;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isTextEditable() {
        return false;
    }

    @Override
    public boolean isScalable() {
        return false;
    }

    @Override
    public boolean isRotatable() {
        return false;
    }

    @Override
    public boolean isDeletable() {
        return false;
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Draws with originMatrix rather than contentMatrix.
        canvas.drawBitmap(contentBitmap, originMatrix, bitmapPaint);//绘制内容图
    }
}
