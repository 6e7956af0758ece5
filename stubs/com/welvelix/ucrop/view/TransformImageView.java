// Stand-in for uCrop's view.TransformImageView (the program's uCrop fork is not served): an image
// view that shows its picture through a matrix and reports scale and angle as they change.
package com.welvelix.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.welvelix.ucrop.model.ExifInfo;

public class TransformImageView extends ImageView {
    /** The picture's corners on screen, clockwise from top-left, as x,y pairs. */
    public final float[] currentImageCorners = new float[8];
    protected final Matrix currentImageMatrix = new Matrix();
    protected TransformImageListener transformImageListener;
    protected boolean bitmapLaidOut;
    private int maxBitmapSize;
    private String imageInputPath;
    private String imageOutputPath;
    private ExifInfo exifInfo;
    protected float[] polySrc;
    protected float[] polyDst;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    /** The largest side a loaded picture may have; 0 set means the screen's diagonal. */
    public int getMaxBitmapSize() {
        if (maxBitmapSize <= 0) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // Only the screen diagonal counts here, unlike uCrop, which also caps the size by the
            // canvas's and OpenGL's largest bitmap sizes.
            maxBitmapSize = (int) Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2));
        }
        return maxBitmapSize;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmapLaidOut = false;
        if (drawable != null && getWidth() > 0 && getHeight() > 0) {
            bitmapLaidOut = true;
            onImageLaidOut();
        } else {
            requestLayout();
        }
    }

    public void setImagePaths(String imageInputPath, String imageOutputPath, ExifInfo exifInfo) {
        this.imageInputPath = imageInputPath;
        this.imageOutputPath = imageOutputPath;
        this.exifInfo = exifInfo;
    }

    public String getImageInputPath() {
        return imageInputPath;
    }

    public String getImageOutputPath() {
        return imageOutputPath;
    }

    public ExifInfo getExifInfo() {
        return exifInfo;
    }

    public float[] getPolySrc() {
        return polySrc;
    }

    public float[] getPolyDst() {
        return polyDst;
    }

    public Bitmap getViewBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if ((changed || !bitmapLaidOut) && getDrawable() != null) {
            bitmapLaidOut = true;
            onImageLaidOut();
        }
    }

    /** The view and its picture both have a size now. */
    protected void onImageLaidOut() {
        // No listener is told here, unlike uCrop's TransformImageView, which calls onLoadComplete
        // once the picture is laid out.
        updateCorners();
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        currentImageMatrix.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        float[] v = new float[9];
        currentImageMatrix.getValues(v);
        return (float) -(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            applyMatrix();
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            applyMatrix();
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            applyMatrix();
            if (transformImageListener != null) {
                transformImageListener.onRotate(getCurrentAngle());
            }
        }
    }

    protected void applyMatrix() {
        setImageMatrix(currentImageMatrix);
        updateCorners();
    }

    private void updateCorners() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        float[] corners = {0, 0, w, 0, w, h, 0, h};
        currentImageMatrix.mapPoints(currentImageCorners, corners);
    }

    /** What the screen hears of the picture; each has an empty default. */
    public interface TransformImageListener {
        default void onLoadComplete() {
        }

        default void onLoadFailure(Exception e) {
        }

        default void onRotate(float currentAngle) {
        }

        default void onScale(float currentScale) {
        }
    }
}
