/*
 * Hosts the background-editing view. setOriginalBgBitmap inflates the layout, builds a MagicBgView
 * around the bitmap and adds it to the photo container. Most other setters pass bitmaps, the real
 * bitmap rectangle and the show-original flag on to that inner view. Until setOriginalBgBitmap has
 * created the inner view, those setters do nothing, so it must be called first.
 */
package com.welvelix.photoeditor.components.effects.talsaRia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

@SuppressLint("ViewConstructor")
public class TalsaRiaRootView extends RelativeLayout {
    // Touches the logger class so it is initialized with this view
    static {
        String tag = Logger.TAG;
    }

    public MagicRootListener magicListener;
    public RelativeLayout photoContainer;
    public MagicBgView editView;

    /**
     * Null until setOriginalBgBitmap or setBackgroundOriginalBitmap runs; either one overwrites
     * it.
     */
    public Bitmap bgOriginalBitmap;

    public TalsaRiaRootView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }


    public void setRealBitmapRectF(RectF realBitmapRectF) {
        if (editView != null) {
            editView.setRealBitmapRect(realBitmapRectF);
        }
    }

    public Bitmap getBgOriginalBitmap() {
        return bgOriginalBitmap;
    }

    /**
     * Returns null until setOriginalBgBitmap has created the edit view.
     */
    public RectF getViewRect() {
        if (editView != null) {
            return editView.getViewRect();
        }
        return null;
    }

    public void setForegroundOriginalBitmap(Bitmap foregroundOriginalBitmap) {
        if (editView != null) {
            editView.setFgOriginalBitmap(foregroundOriginalBitmap);
        }
    }

    public void setForegroundMagicBitmap(Bitmap foregroundMagicBitmap) {
        if (editView != null) {
            editView.setFgMagicBitmap(foregroundMagicBitmap);
        }
    }


    public void setBackgroundOriginalBitmap(Bitmap backgroundOriginalBitmap) {
        // Stored even when no edit view exists yet, so getBgOriginalBitmap still returns it, but
        // only an existing edit view receives it.
        this.bgOriginalBitmap = backgroundOriginalBitmap;
        if (editView != null) {
            editView.setBgOriginalBitmap(backgroundOriginalBitmap);
        }
    }

    public void setBackgroundMagicBitmap(Bitmap backgroundMagicBitmap) {
        if (editView != null) {
            editView.setBgMagicBitmap(backgroundMagicBitmap);
        }
    }

    public void setShowOriginalBitmap(boolean showOriginalBitmap) {
        if (editView != null) {
            editView.setShowOriginalBitmap(showOriginalBitmap);
        }
    }


    public void setOnMagicListener(MagicRootListener magicListener) {
        this.magicListener = magicListener;
    }


    public void setOriginalBgBitmap(Bitmap bitmap) {
        this.bgOriginalBitmap = bitmap;
        // Drops any earlier layout and edit view, so repeated calls replace the container instead
        // of stacking copies.
        removeAllViews();
        // With attachToRoot true, inflate returns this view, so the container lookup searches the
        // newly attached layout.
        photoContainer = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_view, this, true)
                .findViewById(R.id.view_photo_container);
        editView = new MagicBgView(getContext(), bgOriginalBitmap);
        // Each rebuild gets a fresh listener pointing back at this root view.
        editView.setOnMagicListener(new RootViewMagicListener(this));
        photoContainer.addView(editView);
        invalidate();
    }


    /**
     * Callback type stored by setOnMagicListener; it declares no methods.
     */
    public interface MagicRootListener {


    }
}
