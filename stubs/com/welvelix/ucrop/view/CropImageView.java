// Stand-in for uCrop's view.CropImageView (the program's uCrop fork is not served): keeps the
// picture covering the crop frame. Moves are applied at once (this stand-in runs no animations).
package com.welvelix.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class CropImageView extends TransformImageView {
    /** The crop frame on screen. */
    public final RectF cropRect = new RectF();
    public int maxResultImageSizeX;
    public int maxResultImageSizeY;
    private float targetAspectRatio;
    private float maxScaleMultiplier = 10f;
    private long imageToWrapCropBoundsAnimDuration = 500;
    private float minScale;
    private float maxScale;
    private boolean fitted;
    private CropBoundsChangeListener cropBoundsChangeListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        cropBoundsChangeListener = listener;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        imageToWrapCropBoundsAnimDuration = duration;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /** Width over height of the crop frame; 0 takes the picture's own. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            this.targetAspectRatio = targetAspectRatio;
            return;
        }
        this.targetAspectRatio = targetAspectRatio == 0
                ? drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight() : targetAspectRatio;
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(this.targetAspectRatio);
        }
    }

    @Override
    protected void onImageLaidOut() {
        super.onImageLaidOut();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        fitted = false;
        if (targetAspectRatio == 0) {
            targetAspectRatio = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
        }
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        } else {
            setCropRect(centeredRect(targetAspectRatio));
        }
    }

    /** The largest rectangle of the given aspect that fits the view, centred. */
    public RectF centeredRect(float aspect) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = width;
        float h = width / aspect;
        if (h > height) {
            h = height;
            w = height * aspect;
        }
        float left = getPaddingLeft() + (width - w) / 2f;
        float top = getPaddingTop() + (height - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    /** The crop frame moved (overlay): the picture is fitted to it the first time, then kept under it. */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        Drawable drawable = getDrawable();
        if (drawable == null || cropRect.isEmpty()) {
            return;
        }
        if (!fitted) {
            float w = drawable.getIntrinsicWidth();
            float h = drawable.getIntrinsicHeight();
            float scale = Math.max(cropRect.width() / w, cropRect.height() / h);
            currentImageMatrix.reset();
            currentImageMatrix.postScale(scale, scale);
            currentImageMatrix.postTranslate(cropRect.centerX() - w * scale / 2f, cropRect.centerY() - h * scale / 2f);
            minScale = scale;
            maxScale = scale * maxScaleMultiplier;
            fitted = true;
            applyMatrix();
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
                transformImageListener.onLoadComplete();
            }
        } else {
            setImageToWrapCropBounds(false);
        }
    }

    /** Nothing runs in the background here: moves are applied as they are asked for. */
    public void cancelAllAnimations() {
    }

    /**
     * Only the upper bound is applied, and this class never reads minScale; uCrop's CropImageView
     * overrides postScale to refuse any step that would go below its minimum or above its maximum
     * scale.
     */
    public void zoomImageToScale(float scale, float centerX, float centerY) {
        if (scale > maxScale) {
            scale = maxScale;
        }
        postScale(scale / getCurrentScale(), centerX, centerY);
    }

    /**
     * Scales the picture up until it can cover the crop frame at its angle, then moves it so that
     * it does. animate is accepted for the callers; the move is immediate.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        Drawable drawable = getDrawable();
        if (drawable == null || cropRect.isEmpty()) {
            return;
        }
        float bw = drawable.getIntrinsicWidth();
        float bh = drawable.getIntrinsicHeight();
        double angle = Math.toRadians(getCurrentAngle());
        float cos = (float) Math.abs(Math.cos(angle));
        float sin = (float) Math.abs(Math.sin(angle));
        float needW = cropRect.width() * cos + cropRect.height() * sin;
        float needH = cropRect.width() * sin + cropRect.height() * cos;
        float needScale = Math.max(needW / bw, needH / bh);
        float scale = getCurrentScale();
        if (scale < needScale) {
            postScale(needScale / scale, cropRect.centerX(), cropRect.centerY());
        }
        Matrix inverse = new Matrix();
        if (!currentImageMatrix.invert(inverse)) {
            return;
        }
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        inverse.mapPoints(corners);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < 8; i += 2) {
            minX = Math.min(minX, corners[i]);
            maxX = Math.max(maxX, corners[i]);
            minY = Math.min(minY, corners[i + 1]);
            maxY = Math.max(maxY, corners[i + 1]);
        }
        float shiftX = minX < 0 ? minX : (maxX > bw ? maxX - bw : 0);
        float shiftY = minY < 0 ? minY : (maxY > bh ? maxY - bh : 0);
        if (shiftX != 0 || shiftY != 0) {
            currentImageMatrix.preTranslate(shiftX, shiftY);
            applyMatrix();
        }
    }

    /** Tells the overlay the aspect of the frame the picture asks for. */
    public interface CropBoundsChangeListener {
        void onCropAspectRatioChanged(float cropRatio);
    }
}
