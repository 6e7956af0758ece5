/*
 * An ImageView that scales its drawable to cover the whole view, centres it, and lets it be panned
 * only as far as its edges allow. onMeasure builds the cover scale and the centring translation
 * into the matrix field. Finger drags from onTouch or setEvent go through onPinchMove, and moves
 * from code go through moveImage. Both paths pass each delta through clampMove, which limits it by
 * the current translation and the sizes stored in onMeasure. The result is applied with
 * applyTranslate and reported to the TransformListener.
 */
package com.welvelix.photoeditor.components.effects.mirror.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动平移图片的ImageView，移动时回调位移，移动不会超出图片边缘
 */
public class TouchMirrorView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * This is the drawable size after the cover scale, set in onMeasure; clampMove adds it to
     * offset to find the image's right and bottom edges.
     */
    @NonNull
    public final PointF scaledSize = new PointF();
    @NonNull
    public final PointF scaleFactor = new PointF();
    /**
     * This is the current translation of the image in view pixels; getBitmapOffset refreshes it
     * from the image matrix before each clamp.
     */
    @NonNull
    public final PointF offset = new PointF();
    @NonNull
    public final PointF lastTouch = new PointF();
    /**
     * Holds the accumulated scale and translation; applyTranslate adds to it, while onMeasure and
     * setBitmap reset it with setScale.
     */
    public final Matrix matrix;
    public PointF viewSize;
    public PointF bitmapSize;
    public TransformListener transformListener;
    public Bitmap bitmap;
    /**
     * Holds the pointer count seen at the last move. It is 0 after ACTION_UP, so the next move
     * re-seeds lastTouch instead of jumping.
     */
    public int lastPointerCount = 0;

    public TouchMirrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        setOnTouchListener(this);
        setScaleType(ScaleType.MATRIX);
        matrix = new Matrix();

    }

    private void getBitmapOffset() {
        final float[] values = new float[9];
        // With only scale and translation in the matrix, MTRANS_X and MTRANS_Y give where the
        // scaled image's top-left corner sits in the view.
        getImageMatrix().getValues(values);
        final float x = values[Matrix.MTRANS_X];
        final float y = values[Matrix.MTRANS_Y];
        offset.set(x, y);
    }

    /**
     * 单指或多指移动，按所有指头的中心点计算位移
     */
    public final void onPinchMove(@NonNull MotionEvent event) {
        // 计算多点的中心点
        final int pointerCount = event.getPointerCount();
        // Example: two fingers at (100, 200) and (300, 400) give a centre of (200, 300).
        float x = 0;
        float y = 0;
        for (int index = 0; index < pointerCount; index++) {
            x += event.getX(index);
            y += event.getY(index);
        }
        x /= pointerCount;
        y /= pointerCount;

        // 相对位移
        if (lastPointerCount != event.getPointerCount()) {
            // 如果指头数发生变化，就刷新头一回的位移值，避免出现位置跳动
            lastTouch.x = x;
            lastTouch.y = y;
            lastPointerCount = event.getPointerCount();
        }
        final float dX = x - lastTouch.x;
        final float dY = y - lastTouch.y;
        // 移动位置之前先校正位移
        final float[] fixPercent = clampMove(dX, dY);
        final PointF newOffset = new PointF(fixPercent[0], fixPercent[1]);
        applyTranslate(newOffset);

        // The raw centre is stored, not the clamped one, so a move held back at an edge is not
        // carried into the next event.
        lastTouch.set(x, y);

        // 回调数据
        if (transformListener != null) {
            transformListener.onTransform(newOffset);
        }
    }

    /**
     * 按整像素逐步移动图片，每一步都校正并回调
     */
    public final void moveImage(float dX, float dY) {
        // Casting truncates toward zero. moveImage(2.7f, -1.2f) makes two +x steps and then one -y
        // step, with a clamp and a callback after each step. All +x, +y, -x and -y steps run in
        // that order, and a delta under one pixel moves nothing.
        int s_d = (int) dX;
        int t_d = (int) dY;
        if (s_d > 0) {
            for (int index = 0; index < s_d; index++) {
                final float[] fixPercent = clampMove(1, 0);
                final PointF newOffset = new PointF(fixPercent[0], fixPercent[1]);
                applyTranslate(newOffset);
                // 回调数据
                if (transformListener != null) {
                    transformListener.onTransform(newOffset);
                }
            }
        }
        if (t_d > 0) {
            for (int index = 0; index < t_d; index++) {
                final float[] fixPercent = clampMove(0, 1);
                final PointF newOffset = new PointF(fixPercent[0], fixPercent[1]);
                applyTranslate(newOffset);
                // 回调数据
                if (transformListener != null) {
                    transformListener.onTransform(newOffset);
                }
            }
        }

        if (s_d < 0) {
            for (int index = s_d; index < 0; index++) {
                final float[] fixPercent = clampMove(-1, 0);
                final PointF newOffset = new PointF(fixPercent[0], fixPercent[1]);
                applyTranslate(newOffset);
                // 回调数据
                if (transformListener != null) {
                    transformListener.onTransform(newOffset);
                }
            }
        }
        if (t_d < 0) {
            for (int index = t_d; index < 0; index++) {
                final float[] fixPercent = clampMove(0, -1);
                final PointF newOffset = new PointF(fixPercent[0], fixPercent[1]);
                applyTranslate(newOffset);
                // 回调数据
                if (transformListener != null) {
                    transformListener.onTransform(newOffset);
                }
            }
        }

    }


    /**
     * 修正移动距离，避免拖动到边缘
     */
    public final float[] clampMove(float dX, float dY) {
        getBitmapOffset();
        final float offsetRight = offset.x + scaledSize.x;
        final float offsetBottom = offset.y + scaledSize.y;


        // 向下移动时，判定是否已经到了垂直方向的边界
        if (dY > 0 && offset.y >= 0) {
            dY = -offset.y;
        } else if (dY > 0) {
            dY = Math.min(dY - 0.1f, -offset.y);
        } else if (dY < 0) {
            if (offsetBottom <= viewSize.y) {
                dY = -(offsetBottom - viewSize.y);
            } else {
                dY = Math.max(dY + 0.1f, viewSize.y - offsetBottom);
            }
        }

        // 向右移动时，判定是否已经到了水平方向的边界
        if (dX > 0 && offset.x >= 0) {
            dX = -offset.x;
        } else if (dX > 0) {
            dX = Math.min(dX - 0.1f, -offset.x);
        } else if (dX < 0) {
            if (offsetRight <= viewSize.x) {
                // 右边界已到
                dX = -(offsetRight - viewSize.x);
            } else {
                dX = Math.max(dX + 0.1f, viewSize.x - offsetRight);
            }
        }
        return new float[]{dX, dY};
    }

    public final void applyTranslate(@NonNull PointF translate) {
        matrix.postTranslate(translate.x, translate.y);
        setImageMatrix(matrix);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取View尺寸
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // 保存View的尺寸
        viewSize = new PointF(width, height);
        //drawable可能还未加载
        final Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        // 保存Bitmap的尺寸
        bitmapSize = new PointF(drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 这里需要计算缩放比例，同时要记录
        if (null != viewSize) {
            final float widthRation = viewSize.x / bitmapSize.x;
            final float heightRation = viewSize.y / bitmapSize.y;
            // 1、初始化缩放比例，使图片铺满View

            final float ratio = Math.max(widthRation, heightRation);
            // 2、按比例缩放
            final PointF scale = new PointF(ratio, ratio);
            // setScale replaces the whole matrix, so each measure pass with a drawable drops any
            // earlier panning and starts centred again.
            matrix.setScale(scale.x, scale.y);

            scaledSize.set(scale.x * bitmapSize.x, scale.y * bitmapSize.y);
            setImageMatrix(matrix);
            // 3、居中对齐
            final PointF translate;
            // widthRation is larger when the height overflows, so that branch centres vertically;
            // otherwise the width overflows and is centred horizontally.
            if (widthRation > heightRation) {
                translate = new PointF(0, (viewSize.y / 2) - (scaledSize.y / 2));
                applyTranslate(translate);
                offset.x = 0;
                offset.y = (viewSize.y / 2) - (scaledSize.y / 2);
            } else {
                translate = new PointF((viewSize.x / 2) - (scaledSize.x / 2), 0);
                applyTranslate(translate);
                offset.x = (viewSize.x / 2) - (scaledSize.x / 2);
                offset.y = 0;
            }
            scaleFactor.set(ratio, ratio);
            // 4、规定双指时放大的比例
            setDoubleFingerProportion(ratio);

        }

    }

    public void setDoubleFingerProportion(float fingerProportion) {

    }


    /**
     * 初始化Bitmap
     *
     * @param bitmap 需要的绘制的bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // Scales the matrix to cover the current measured size with no centring translation, and
        // keeps the bitmap in the field; the ImageView goes on drawing its current drawable
        // through that matrix.
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            float scale = Math.max((1.0f * getMeasuredWidth()) / (1.0f * this.bitmap.getWidth()), (1.0f * getMeasuredHeight()) / (1.0f * this.bitmap.getHeight()));
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);


        }

        invalidate();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_MASK strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP reach
        // no case; a change in finger count is picked up by onPinchMove on the next move.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                lastPointerCount = 0;
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onPinchMove(event);
                break;
        }
        return true;
    }

    /**
     * 外部触摸事件手动驱动这个View的变化
     */
    public void setEvent(MotionEvent event){
        // Handles events passed in by other code the same way onTouch does; their coordinates are
        // used as given, so they need to be in this view's space.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                lastPointerCount = 0;
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onPinchMove(event);
                break;
        }

    }


    public void setTransformImageListener(TransformListener transformListener) {
        this.transformListener = transformListener;
    }

    /**
     * 移动时的回调接口，当ImageView变化时回调
     */
    public interface TransformListener {
        void onTransform(@NonNull PointF offset);
    }
}
