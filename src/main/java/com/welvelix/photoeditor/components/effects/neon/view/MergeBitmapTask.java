/*
 * Renders the current NeonView layers into one bitmap at the source picture's resolution and hands
 * it to the neon edit fragment. doInBackground reads the view's sizes, both matrices and its four
 * layer bitmaps, then redraws them scaled from view pixels to bitmap pixels. The stacking matches
 * NeonView.onDraw, but the neon layers are drawn whenever they are non-null, whatever isHideNeon
 * says. onSuccess walks the listener chain NeonView, NeonContainerListener, the container's
 * OnNeonListener and the fragment; a null or recycled result only hides the loading view.
 */
package com.welvelix.photoeditor.components.effects.neon.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;

import app.bitmap.BitmapAnalyzer;

import app.image.BitmapUtils2;

public final class MergeBitmapTask extends ThreadUtils.SimpleTask {

    public final NeonView neonView;

    /**
     * Passed unchanged to ResultListener.onResult.
     */
    public final boolean isSaving;

    public MergeBitmapTask(NeonView neonView, boolean z) {
        this.neonView = neonView;
        this.isSaving = z;
    }

    @Override
    public final Object doInBackground() throws Throwable {
        RectF rectF = new RectF();
        NeonView view = this.neonView;
        float viewWidth = view.viewWidth;
        float bitmapWidth = view.bitmapWidth;
        float viewHeight = view.viewHeight;
        float bitmapHeight = view.bitmapHeight;
        // Fits the bitmap inside the view and centres it. For example, a 1080x1920 view and a
        // 2000x1000 bitmap give min(0.54, 1.92) = 0.54, a fitted size of 1080x540, left 0 and top
        // 690.
        float min = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
        float fittedWidth = bitmapWidth * min;
        float fittedHeight = min * bitmapHeight;
        float left = Math.abs(view.viewWidth - fittedWidth) / 2.0f;
        float top = Math.abs(view.viewHeight - fittedHeight) / 2.0f;
        rectF.set(left, top, fittedWidth + left, fittedHeight + top);
        // Scale from view to bitmap pixels; copies of both matrices are scaled by it, so the live
        // view's matrices are left as they are.
        float outputScale = Math.max(bitmapWidth / view.viewWidth, bitmapHeight / view.viewHeight);
        // With the same numbers, outputScale = max(2000/1080, 1000/1920), about 1.852, so the
        // output is 2000 by about 3555.6, truncated to 3555 below.
        float outputWidth = view.viewWidth * outputScale;
        float outputHeight = view.viewHeight * outputScale;
        // The part of the fitted picture that lies inside the output, in output pixels.
        RectF clipRect = new RectF(rectF.left * outputScale, rectF.top * outputScale, rectF.right * outputScale, rectF.bottom * outputScale);
        // In the example the clip becomes about (0, 1277.8, 2000, 2277.8). intersect returns false
        // when the rectangles do not overlap, and the empty clip then makes every draw below a
        // no-op.
        if (!clipRect.intersect(0.0f, 0.0f, outputWidth, outputHeight)) {
            clipRect.setEmpty();
        }
        Matrix baseMatrix = new Matrix(view.baseMatrix);
        baseMatrix.postScale(outputScale, outputScale);
        Matrix matrix = new Matrix(view.matrix);
        matrix.postScale(outputScale, outputScale);
        // Both sizes are truncated toward zero, so a fractional output size loses up to one pixel.
        int width = (int) outputWidth;
        int height = (int) outputHeight;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The foreground layers go into their own bitmap first and are composited over the
        // background layers afterwards, so both foreground layers stack above both background
        // ones.
        Bitmap foreground = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(foreground);
        canvas.clipRect(clipRect);
        Bitmap fgOriginal = view.fgOriginalBitmap;
        if (fgOriginal != null) {
            // strokePaint is the view's red stroke paint; here it only supplies its filtering,
            // dither and antialias flags to the bitmap draws.
            canvas.drawBitmap(fgOriginal, baseMatrix, view.strokePaint);
        }
        Bitmap fgNeon = view.fgNeonBitmap;
        if (fgNeon != null) {
            canvas.drawBitmap(fgNeon, matrix, view.strokePaint);
        }
        Bitmap merged = Bitmap.createBitmap(width, height, config);
        Canvas canvas2 = new Canvas(merged);
        canvas2.clipRect(clipRect);
        Bitmap bgOriginal = view.bgOriginalBitmap;
        if (bgOriginal != null) {
            canvas2.drawBitmap(bgOriginal, baseMatrix, view.strokePaint);
        }
        Bitmap bgNeon = view.bgNeonBitmap;
        if (bgNeon != null) {
            canvas2.drawBitmap(bgNeon, matrix, view.strokePaint);
        }
        // Once the foreground has been composited it is no longer needed, so it is recycled right
        // away rather than held until collection.
        canvas2.drawBitmap(foreground, 0.0f, 0.0f, view.strokePaint);
        foreground.recycle();
        // The second element of trimTransparent's result goes to scaleDownIfLarger, bounded by the
        // source picture's width and height.
        return BitmapUtils2.scaleDownIfLarger(BitmapAnalyzer.trimTransparent(merged).second, (int) bitmapWidth, (int) bitmapHeight);
    }

    @Override
    public final void onSuccess(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        NeonView view = this.neonView;
        // The result reaches the fragment only if it exists and has not been recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            NeonView.NeonViewListener listener = view.listener;
            if (listener != null) {
                // These casts require the view's listener to be a NeonContainerListener and the
                // container's listener to be the fragments-package NeonContainerListener; any
                // other implementation throws ClassCastException here.
                NeonContainerView.OnNeonListener neonListener = ((NeonContainerListener) listener).containerView.neonListener;
                if (neonListener != null) {
                    NeonEditFragment neonEditFragment = ((com.welvelix.photoeditor.components.effects.fragments.NeonContainerListener) neonListener).fragment;
                    NeonEditFragment.ResultListener resultListener = neonEditFragment.resultListener;
                    if (resultListener != null) {
                        resultListener.onResult(bitmap, this.isSaving);
                    }
                    // After the result is delivered, the loading view is hidden, then the progress
                    // fragment and finally the fragment itself are dismissed;
                    // dismissAllowingStateLoss lets the dismissal go through even after state has
                    // been saved.
                    neonEditFragment.binding.flLoadingView.setVisibility(View.GONE);
                    NeonEditFragment.dismissProgressFragment(neonEditFragment);
                    neonEditFragment.dismissAllowingStateLoss();
                }
            }
        } else {
            // On failure the fragment stays open and only its loading view is hidden.
            NeonView.NeonViewListener listener = view.listener;
            if (listener != null) {
                NeonContainerView.OnNeonListener neonListener = ((NeonContainerListener) listener).containerView.neonListener;
                if (neonListener != null) {
                    ((com.welvelix.photoeditor.components.effects.fragments.NeonContainerListener) neonListener).fragment.binding.flLoadingView.setVisibility(View.GONE);
                }
            }
        }
    }
}
