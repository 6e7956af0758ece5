/*
 * A LIMIT-typed poster photo item. It has the same capability flags as the FREE item: it can be
 * cropped and scaled, but not edited, text-edited, rotated or deleted. drawContent masks the
 * content bitmap with DST_IN inside an offscreen layer and draws nothing unless both the content
 * and mask bitmaps are present.
 */
package com.welvelix.photoeditor.poster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

@SuppressLint("ViewConstructor")
public class PosterLimitPhotoView extends PosterItemPhotoView{
    public PosterLimitPhotoView(Context context, Bitmap bitmapContent, Bitmap bitmapMask, int x, int y, int w, int h) {
        super(context, bitmapContent, bitmapMask, x, y, w, h);
    }

    @Override
    public boolean isCroppable() {
        return true;
    }

    @Override
    public PosterItemView.PhotoType getPhotoType() {
        return PosterItemView.PhotoType.LIMIT;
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
        return true;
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
        if (contentBitmap == null || maskBitmap == null) {
            return;
        }
        // With the default SRC_OVER mode, a fully transparent fill leaves the canvas unchanged.
        canvas.drawARGB(0, 0, 0, 0);

        // cornerPoints indices 0,1 and 4,5 give the layer's left, top, right and bottom. The layer
        // keeps DST_IN from erasing what is already on the canvas.
        int saveCount = canvas.saveLayer(cornerPoints[0], cornerPoints[1], cornerPoints[4], cornerPoints[5], null, Canvas.ALL_SAVE_FLAG);


        canvas.drawBitmap(contentBitmap, contentMatrix, bitmapPaint);//绘制内容图

        //重新设置通道模式，使用DST_IN，显示内容与遮罩的重叠部分
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, maskMatrix, bitmapPaint);//绘制遮罩
        // Resets the shared paint's mode so later draws go back to normal blending.
        bitmapPaint.setXfermode(null);
        // Composites the masked layer back onto the canvas.
        canvas.restoreToCount(saveCount);
    }
}
