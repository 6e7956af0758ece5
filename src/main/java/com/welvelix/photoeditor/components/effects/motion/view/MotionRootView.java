/*
 * Hosts a MotionView inside an inflated container and forwards the effect settings to it.
 * setOriginalBgBitmap must be called first. Until then motionView is null, every forwarding setter
 * does nothing and getViewRect returns null. motListener is reached from MotionView and
 * MotionBitmapTask through RootMotionListener, which is how they find the editing fragment.
 */
package com.welvelix.photoeditor.components.effects.motion.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

@SuppressLint("ViewConstructor")
public class MotionRootView extends RelativeLayout {

    static {
        String tag = Logger.TAG;
    }

    public Bitmap bgOriginalBitmap;
    public RelativeLayout photoContainer;
    public MotionView motionView;
    public OnMotListener motListener;

    public MotionRootView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public Bitmap getBgOriginalBitmap() {
        return bgOriginalBitmap;
    }

    public RectF getViewRect() {
        if (motionView != null) {
            return motionView.getViewRect();
        }
        return null;
    }

    /**
     * Swaps the bitmap into the existing MotionView without rebuilding it, so that view keeps the
     * size and fit of the bitmap it was built with.
     */
    public void setBackgroundOriginalBitmap(Bitmap bgBitmap) {
        this.bgOriginalBitmap = bgBitmap;
        if (motionView != null) {
            motionView.setBgOriginalBitmap(bgBitmap);
        }
    }

    public void setDx(float mDx) {
        if (motionView != null) {
            motionView.setDx(mDx);
        }
    }

    public void setDy(float mDy) {
        if (motionView != null) {
            motionView.setDy(mDy);
        }
    }

    /**
     * Forwarding this also creates the view's gesture detector, which enables dragging.
     */
    public void setForegroundOriginalBitmap(Bitmap fgOriginalBitmap) {
        if (motionView != null) {
            motionView.setFgOriginalBitmap(fgOriginalBitmap);
        }
    }

    /**
     * Only the on-screen drawing checks this flag; MotionBitmapTask still renders the trail.
     */
    public void setIsHideMotion(boolean isHideMotion) {
        if (motionView != null) {
            motionView.setIsHideNeon(isHideMotion);
        }
    }

    public void setMotionAlpha(int mMotionAlpha) {
        if (motionView != null) {
            motionView.setMotionAlpha(mMotionAlpha);
        }
    }

    public void setMotionNumber(int motionNumber) {
        if (motionView != null) {
            motionView.setMotionNumber(motionNumber);
        }
    }

    public void setOnMotListener(OnMotListener listener) {
        this.motListener = listener;
    }

    /**
     * Rebuilds the content: the old MotionView and all its settings are discarded. A new view is
     * sized from this bitmap and has no fit until fitToView is called on it.
     */
    public void setOriginalBgBitmap(Bitmap originalBgBitmap) {
        this.bgOriginalBitmap = originalBgBitmap;
        removeAllViews();
        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(R.layout.view_edit_view, this, true);
        photoContainer = view.findViewById(R.id.view_photo_container);
        motionView = new MotionView(getContext(), bgOriginalBitmap);
        // The wrapper lets the new view cast its listener back to this root and read motListener.
        motionView.setOnMotionListener(new RootMotionListener(this));
        photoContainer.addView(motionView);
        invalidate();
    }

    public void setRealBitmapRectF(RectF realBitmapRectF) {
        if (motionView != null) {
            motionView.setRealBitmapRect(realBitmapRectF);
        }
    }

    /**
     * Empty marker type; callers cast it to MotionRootListener to reach the owning fragment.
     */
    public interface OnMotListener {
    }

}
