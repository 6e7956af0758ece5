/*
 * Hosts one NeonView inside an inflated layout and forwards layer bitmaps, the hide flag and the
 * picture rectangle to it. setOriginalBgBitmap must come first because it builds the NeonView.
 * Until then every forwarding setter does nothing, and getViewRect returns null. The container
 * also stores the OnNeonListener that MergeBitmapTask reaches through NeonContainerListener.
 */
package com.welvelix.photoeditor.components.effects.neon.view;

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
public class NeonContainerView extends RelativeLayout {

    public Bitmap bgOriginalBitmap;

    public RelativeLayout photoContainer;

    public NeonView neonView;

    public OnNeonListener neonListener;

    static {
        String tag = Logger.defaultTag;
    }

    public NeonContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * Returns the last bitmap passed to either background-original setter, even if no NeonView
     * exists yet.
     */
    public Bitmap getBgOriginalBitmap() {
        return bgOriginalBitmap;
    }

    public RectF getViewRect() {
        NeonView view = this.neonView;
        if (view != null) {
            return view.getViewRect();
        }
        return null;
    }

    public void setBackgroundNeonBitmap(Bitmap bitmap) {
        NeonView view = this.neonView;
        if (view != null) {
            view.setBgNeonBitmap(bitmap);
        }
    }

    public void setBackgroundOriginalBitmap(Bitmap bitmap) {
        this.bgOriginalBitmap = bitmap;
        NeonView view = this.neonView;
        if (view != null) {
            view.setBgOriginalBitmap(bitmap);
        }
    }

    public void setForegroundNeonBitmap(Bitmap bitmap) {
        NeonView view = this.neonView;
        if (view != null) {
            view.setFgNeonBitmap(bitmap);
        }
    }

    public void setForegroundOriginalBitmap(Bitmap bitmap) {
        NeonView view = this.neonView;
        if (view != null) {
            view.setFgOriginalBitmap(bitmap);
        }
    }

    public void setIsHideNeon(boolean z) {
        NeonView view = this.neonView;
        if (view != null) {
            view.setIsHideNeon(z);
        }
    }

    public void setOnNeonListener(OnNeonListener listener) {
        this.neonListener = listener;
    }

    /**
     * Each call removes all child views, inflates view_edit_view again and creates a fresh
     * NeonView for the bitmap. Layers, the rectangle and matrices held by the old NeonView are
     * dropped, so the other setters must be called again after this.
     */
    public void setOriginalBgBitmap(Bitmap bitmap) {
        this.bgOriginalBitmap = bitmap;
        removeAllViews();
        this.photoContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_edit_view, this, true).findViewById(R.id.view_photo_container);
        this.neonView = new NeonView(getContext(), this.bgOriginalBitmap);
        // Without this listener, MergeBitmapTask.onSuccess could not reach this container's
        // neonListener.
        this.neonView.setOnNeonListener(new NeonContainerListener(this));
        this.photoContainer.addView(this.neonView);
        invalidate();
    }

    public void setRealBitmapRectF(RectF rectF) {
        NeonView view = this.neonView;
        if (view != null) {
            view.setRealBitmapRect(rectF);
        }
    }

    public interface OnNeonListener {
    }
}
