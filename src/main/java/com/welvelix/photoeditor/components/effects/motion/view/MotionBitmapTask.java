/*
 * Renders the motion-trail effect off the UI thread into a bitmap the size of the view, then
 * delivers it to the editing fragment. doInBackground reads MotionView's public fields directly,
 * so fitToView and setRealBitmapRect must have run first. It draws the background through the
 * view's matrix, then fading copies of the foreground along the dx, dy steps, then the foreground
 * itself. It returns the second value of BitmapAnalyzer.trimTransparent. onSuccess follows the
 * listener chain to the fragment, hides its loading view and passes the result on with shouldSave.
 */
package com.welvelix.photoeditor.components.effects.motion.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.components.effects.fragments.MotionRootListener;

import app.bitmap.BitmapAnalyzer;

/**
 * Subtask of processing editing neon effect bitmap
 */
public final class MotionBitmapTask extends ThreadUtils.SimpleTask<Bitmap> {

    private final MotionView motionView;
    private final boolean shouldSave;

    public MotionBitmapTask(MotionView motionView, boolean shouldSave) {
        this.motionView = motionView;
        this.shouldSave = shouldSave;
    }

    @Override
    public final Bitmap doInBackground() throws Throwable {
        // Sizes come from fitToView and are truncated to ints; a zero size makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap((int) motionView.canvasWidth, (int) motionView.canvasHeight, Bitmap.Config.ARGB_8888);
        // A blank, mutable layer of the same size holds only the foreground, so it can be laid
        // over the trail last.
        Bitmap fgBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas fgCanvas = new Canvas(fgBitmap);
        // With no subject cut out (the model could not be fetched) there is no foreground.
        if (motionView.foregroundBitmap != null) {
            fgCanvas.drawBitmap(motionView.foregroundBitmap, motionView.bitmapRect.left, motionView.bitmapRect.top, motionView.paint);
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The clip cuts off copies shifted past the fitted photo, as onDraw does on screen.
        canvas.clipRect(motionView.viewRect);

        if (motionView.bgBitmap != null && !motionView.bgBitmap.isRecycled()) {
            canvas.drawBitmap(motionView.bgBitmap, motionView.matrix, null);
        }

        int alpha = motionView.motionAlpha;
        if (motionView.foregroundBitmap != null && !motionView.foregroundBitmap.isRecycled()) {
            // Farthest copy first, so nearer copies land on top; i == 0 is skipped because
            // fgBitmap supplies the foreground.
            for (int i = motionView.motionNumber; i >= 0; i--) {
                float top = motionView.bitmapRect.top;
                float left = motionView.bitmapRect.left;
                float thisDx = left + i * motionView.dx;
                float thisDy = top + i * motionView.dy;
                if (i != 0) {
                    // Example: motionAlpha 255 and 5 copies give a step of 255 / 6 = 42, so copies
                    // 5 to 1 get paint alpha 42, 84, 126, 168 and 210.
                    alpha = alpha - motionView.motionAlpha / (motionView.motionNumber + 1);
                    if (alpha <= 0) {
                        alpha = 0;
                    }
                    int alphaPaint = (motionView.motionAlpha - alpha);
                    motionView.paint.setAlpha(alphaPaint);
                    canvas.drawBitmap(motionView.foregroundBitmap, thisDx, thisDy, motionView.paint);
                }
            }
        }
        // The foreground layer goes on top with no paint, so at full opacity.
        canvas.drawBitmap(fgBitmap, 0, 0, null);
        fgBitmap.recycle();

        return BitmapAnalyzer.trimTransparent(bitmap).second;
    }

    @Override
    public final void onSuccess(Bitmap editedBitmap) {
        // With no usable result, only the loading view is hidden and the fragment stays open.
        if (editedBitmap == null || editedBitmap.isRecycled()) {
            if (motionView.onMotionListener != null) {
                // The casts assume the listeners are RootMotionListener and MotionRootListener;
                // any other implementation throws ClassCastException.
                MotionRootView.OnMotListener onMotListener = ((RootMotionListener) motionView.onMotionListener).rootView.motListener;
                if (onMotListener != null) {
                    EditMotionFragment fragment = ((MotionRootListener) onMotListener).owner;
                    fragment.binding.flLoadingView.setVisibility(View.GONE);
                }
            }
            return;
        }
        if (motionView.onMotionListener != null) {
            MotionRootView.OnMotListener onMotListener = ((RootMotionListener) motionView.onMotionListener).rootView.motListener;
            if (onMotListener != null) {
                EditMotionFragment fragment = ((MotionRootListener) onMotListener).owner;
                EditMotionFragment.EditMotionCallback callback = fragment.editMotionCallback;
                if (callback != null) {
                    // The shouldSave flag from the constructor is passed through unchanged.
                    callback.onResult(editedBitmap, shouldSave);
                }
                fragment.binding.flLoadingView.setVisibility(View.GONE);
                fragment.dismissAllowingStateLoss();
            }
        }
    }
}
