/*
 * Wraps one image slot of a splicing layout: the constructor inflates a layout into this frame and
 * keeps its ZoomImageView, and every setter forwards to that image view. The view starts with
 * setUnLock(false), and selection passes the same flag to both setUnLock and setIsSelected.
 */
package com.welvelix.photoeditor.splicing;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.main.ui.view.zoom.ZoomImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class SplicingItemView extends FrameLayout {
    public ZoomImageView imageView;

    public SplicingItemView(Context context) {
        super(context, null, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.jd, this);
        this.imageView = inflate.findViewById(R.id.dh);
        this.imageView.setUnLock(false);
    }

    /**
     * Builds a ConstraintLayout ratio string, e.g. w=3, h=4 gives "3:4"; the cast requires the
     * image view's layout params to be ConstraintLayout params.
     */
    public void setAspectRatio(int w, int h) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.imageView.getLayoutParams();
        layoutParams.dimensionRatio = w + ":" + h;
        this.imageView.setLayoutParams(layoutParams);
    }

    public void setBitmapSource(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        this.imageView.invalidate();
    }

    public void setIfCanEnterEditMode(boolean ifCan) {
    }

    public void setIsSelected(boolean isSelected) {
        this.imageView.setUnLock(isSelected);
        this.imageView.setIsSelected(isSelected);
    }

    public void setRadius(int radius) {
        this.imageView.setRadius(radius);
    }
}
