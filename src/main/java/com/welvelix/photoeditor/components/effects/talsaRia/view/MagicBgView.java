/*
 * Draws a photo fitted and centred in the view. Once a background bitmap is set and the original
 * is not requested, it draws that background scaled to cover the same rectangle, with a foreground
 * bitmap stretched onto it. Each setter stores its bitmap or flag and calls invalidate, so onDraw
 * always reads the latest fields. getViewRect supplies the rectangle both branches draw into.
 */
package com.welvelix.photoeditor.components.effects.talsaRia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The photo of the magic background tool: fitted into the view, it shows either the original
 * photo or the chosen background with the cut-out subject drawn over it.
 */
public class MagicBgView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Bitmap bgOriginalBitmap;
    public Bitmap bgMagicBitmap;
    public Bitmap fgOriginalBitmap;
    public Bitmap fgMagicBitmap;
    public boolean showOriginalBitmap = true;
    /** Where the photo lies in the view; computed from the view's size unless set. */
    public RectF realBitmapRect;
    public MagicListener magicListener;

    public interface MagicListener {
    }

    public MagicBgView(Context context, Bitmap bgOriginalBitmap) {
        super(context);
        this.bgOriginalBitmap = bgOriginalBitmap;
    }

    public void setOnMagicListener(MagicListener magicListener) {
        this.magicListener = magicListener;
    }

    public void setRealBitmapRect(RectF realBitmapRect) {
        this.realBitmapRect = realBitmapRect;
        invalidate();
    }

    /** The photo's rectangle in the view: the set one, or the photo fitted and centred. */
    public RectF getViewRect() {
        if (realBitmapRect != null) {
            return realBitmapRect;
        }
        // Before the first layout the view's size is 0, so null is returned and onDraw draws
        // nothing.
        if (bgOriginalBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // The smaller ratio keeps the whole photo visible; for a 1080 x 1920 view and a 2000 x
        // 1000 photo, scale = min(0.54, 1.92) = 0.54, giving 1080 x 540 at left 0, top 690.
        float scale = Math.min(getWidth() * 1.0f / bgOriginalBitmap.getWidth(), getHeight() * 1.0f / bgOriginalBitmap.getHeight());
        float w = bgOriginalBitmap.getWidth() * scale;
        float h = bgOriginalBitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    public void setBgOriginalBitmap(Bitmap bitmap) {
        this.bgOriginalBitmap = bitmap;
        invalidate();
    }

    public void setBgMagicBitmap(Bitmap bitmap) {
        this.bgMagicBitmap = bitmap;
        invalidate();
    }

    public void setFgOriginalBitmap(Bitmap bitmap) {
        this.fgOriginalBitmap = bitmap;
        invalidate();
    }

    public void setFgMagicBitmap(Bitmap bitmap) {
        this.fgMagicBitmap = bitmap;
        invalidate();
    }

    public void setShowOriginalBitmap(boolean showOriginalBitmap) {
        this.showOriginalBitmap = showOriginalBitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = getViewRect();
        if (rect == null) {
            return;
        }
        // The original photo is also the fallback whenever no background has been set yet.
        if (showOriginalBitmap || bgMagicBitmap == null) {
            canvas.drawBitmap(bgOriginalBitmap, null, rect, paint);
            return;
        }
        // The background covers the photo's rectangle, centred and clipped to it.
        canvas.save();
        canvas.clipRect(rect);
        // The larger ratio makes the background cover the rectangle; for a 1080 x 540 rectangle at
        // top 690 and a 1000 x 1000 background, scale = max(1.08, 0.54) = 1.08, so it is drawn
        // 1080 x 1080 from top 420, and the clip cuts the 270 pixels above and below.
        float scale = Math.max(rect.width() / bgMagicBitmap.getWidth(), rect.height() / bgMagicBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(rect.left + (rect.width() - bgMagicBitmap.getWidth() * scale) / 2, rect.top + (rect.height() - bgMagicBitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(bgMagicBitmap, matrix, paint);
        canvas.restore();
        // The processed foreground wins over the original one; either is stretched onto the whole
        // rectangle after restore, so it is not clipped and sits over the background.
        Bitmap fg = fgMagicBitmap != null ? fgMagicBitmap : fgOriginalBitmap;
        if (fg != null) {
            canvas.drawBitmap(fg, null, rect, paint);
        }
    }
}
