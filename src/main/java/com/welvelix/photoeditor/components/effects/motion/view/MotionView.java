/*
 * Draws a background photo fitted and centred in the view, with a cut-out foreground repeated as a
 * fading trail, each copy shifted by dx, dy from the foreground's rect; a drag changes that
 * spacing. The expected order is: constructor, then fitToView (matrix, viewRect, offsets), then
 * setRealBitmapRect (which uses the offsets), then setFgOriginalBitmap (which creates the gesture
 * detector). dx, dy are the per-copy step, and defaultDx, defaultDy the whole trail length, so
 * changing the copy count keeps the length. MotionBitmapTask reads the same public fields and
 * paint to render the image off screen.
 */
package com.welvelix.photoeditor.components.effects.motion.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.components.effects.fragments.MotionRootListener;

import app.log2.Logger;

@SuppressLint("ViewConstructor")
public final class MotionView extends View {

    public static final Logger LOG = new Logger("MotionView");

    public final Context context;
    /**
     * Set in setFgOriginalBitmap together with foregroundBitmap, which onTouchEvent checks first.
     */
    public GestureDetector gestureDetector;

    public Bitmap bgBitmap;
    /**
     * Taken once from the constructor's bitmap; setBgOriginalBitmap does not update them.
     */
    public final float bgWidth;
    public final float bgHeight;
    public Bitmap foregroundBitmap;
    public final Paint paint;
    public final Matrix matrix;
    /**
     * bitmapRect is the foreground's place in view coordinates; viewRect is the fitted background,
     * used as the clip.
     */
    public final RectF bitmapRect = new RectF();
    public final RectF viewRect = new RectF();

    public OnMotionListener onMotionListener;

    public RectF getViewRect() {
        return viewRect;
    }

    // neon line will move: dx * motionNumber pixels in x-axis dir
    // neon line will move: dy * motionNumber pixels in y-axis dir
    public float dx = 60;
    public float dy = 40;

    // alpha spread over the trailing copies
    public int motionAlpha = 255;

    // number of trailing copies
    public int motionNumber = 5;

    // total offsets (dx, dy times motionNumber), used to rescale dx, dy when the motion number changes
    public float defaultDx = dx * motionNumber;
    /**
     * Starts at 300 and 200.
     */
    public float defaultDy = dy * motionNumber;
    public boolean isHideNeon = false;

    /**
     * The view's size and the photo's offset in it, set by fitToView; read by setRealBitmapRect
     * and by MotionBitmapTask for the output size.
     */
    public float canvasWidth;
    public float canvasHeight;
    public float offsetX;
    public float offsetY;

    /**
     * Used to receive scroll gestures.
     */
    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public final boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
            // GestureDetector reports the previous position minus the current one, so negating
            // gives motion in the finger's direction.
            distanceX = -distanceX;
            distanceY = -distanceY;
            LOG.debug("distanceX = " + distanceX + ", distanceY = " + distanceY);
            // With copies, the step is divided so the farthest copy follows the finger; e.g. 5
            // copies and a 50 px drag add 10 to dx.
            if (motionNumber == 0) {
                dx += distanceX;
                dy += distanceY;
            } else {
                dx += distanceX / motionNumber;
                dy += distanceY / motionNumber;
            }
            // Totals are kept so a later setMotionNumber preserves the dragged length; with 0
            // copies they become 0.
            defaultDx = dx * motionNumber;
            defaultDy = dy * motionNumber;
            if (onMotionListener != null) {
                // Same cast chain as MotionBitmapTask, used here to hide the fragment's tip on
                // every drag.
                MotionRootView.OnMotListener onMotListener = ((RootMotionListener) onMotionListener).rootView.motListener;
                if (onMotListener != null) {
                    MotionRootListener rootListener = (MotionRootListener) onMotListener;
                    Logger fragmentLogger = EditMotionFragment.logger;
                    rootListener.owner.hideMotionTip();
                }
            }
            postInvalidate();
            return true;
        }
    };

    public MotionView(final Context context, Bitmap bgBitmap) {
        super(context);
        this.context = context;
        this.bgBitmap = bgBitmap;
        // A null bitmap throws here.
        this.bgWidth = bgBitmap.getWidth();
        this.bgHeight = this.bgBitmap.getHeight();

        paint = new Paint();
        // This paint is shared with MotionBitmapTask, and its alpha is changed for each copy.
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setAlpha(255);

        this.matrix = new Matrix();
    }

    /**
     * Fits the photo into a view of width x height, centred: the matrix draws it there and
     * viewRect is where it lies.
     */
    public void fitToView(float width, float height) {
        canvasWidth = width;
        canvasHeight = height;
        // Example: a 1000x500 photo in 800x800 gives scale 0.8, offsets 0 and 200, and viewRect
        // (0, 200, 800, 600).
        float scale = Math.min(width / bgWidth, height / bgHeight);
        offsetX = (width - bgWidth * scale) / 2F;
        offsetY = (height - bgHeight * scale) / 2F;
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
        viewRect.set(offsetX, offsetY, offsetX + bgWidth * scale, offsetY + bgHeight * scale);
        invalidate();
    }

    public void setBgOriginalBitmap(Bitmap bgBitmap) {
        this.bgBitmap = bgBitmap;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.clipRect(viewRect);
        // The copies blend in an offscreen layer, which is merged back at restoreToCount.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        float thisDx;
        float thisDy;
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            canvas.drawBitmap(bgBitmap, matrix, null);
        }

        int alpha = motionAlpha;
        // When hidden, only the background is drawn.
        if (foregroundBitmap != null && !foregroundBitmap.isRecycled() && !isHideNeon) {
            // Farthest copy first; the foreground (i == 0) is drawn last, at 255 regardless of
            // motionAlpha.
            for (int i = motionNumber; i >= 0; i--) {
                float top = bitmapRect.top;
                float left = bitmapRect.left;
                thisDx = left + i * dx;
                thisDy = top + i * dy;
                if (i == 0) {
                    paint.setAlpha(255);
                } else {
                    alpha = alpha - motionAlpha / (motionNumber + 1);
                    if (alpha <= 0) {
                        alpha = 0;
                    }

                    int alphaPaint = (motionAlpha - alpha);
                    // A zero step leaves alphaPaint at 0; e.g. motionAlpha 5 with 5 copies gives
                    // step 0, so every copy uses 2.
                    if (alphaPaint <= 0) {
                        alphaPaint = motionAlpha / 2;
                    }
                    paint.setAlpha(alphaPaint);
                }
                canvas.drawBitmap(foregroundBitmap, thisDx, thisDy, paint);
            }
        }

        canvas.restoreToCount(saveCount);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on, so there is no dragging without a foreground.
        if (foregroundBitmap == null) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setDx(float mDx) {
        // defaultDx is not updated, so the next setMotionNumber recomputes dx from the stored
        // total.
        dx = mDx;
        invalidate();
    }

    public void setDy(float mDy) {
        dy = mDy;
        invalidate();
    }

    public void setFgOriginalBitmap(Bitmap fgBitmap) {
        foregroundBitmap = fgBitmap;
        // Each call makes a new detector bound to the shared gestureListener.
        gestureDetector = new GestureDetector(context, gestureListener);
        invalidate();
    }

    public void setIsHideNeon(boolean isHideNeon) {
        this.isHideNeon = isHideNeon;
        invalidate();
    }

    public void setMotionAlpha(int alpha) {
        motionAlpha = alpha;
        LOG.debug("setMotionAlpha mMotionAlpha = " + motionAlpha);
        invalidate();
    }

    /**
     * Divides the stored totals, while zero keeps the current offsets; e.g. totals 300 and 200
     * with 3 copies give dx 100, dy 66.7.
     */
    public void setMotionNumber(int motionNumber) {
        this.motionNumber = motionNumber;
        if (motionNumber != 0) {
            dx = defaultDx / motionNumber;
            dy = defaultDy / motionNumber;
        }
        invalidate();
    }

    public void setOnMotionListener(OnMotionListener listener) {
        this.onMotionListener = listener;
    }

    /**
     * The rect is relative to the fitted photo's top-left, so fitToView must run first; e.g. (10,
     * 20, 110, 220) with offsets 0 and 200 becomes (10, 220, 110, 420).
     */
    public void setRealBitmapRect(RectF realBitmapRect) {
        if (realBitmapRect.width() != 0 && realBitmapRect.height() != 0) {
            bitmapRect.set(realBitmapRect.left + offsetX, realBitmapRect.top + offsetY, realBitmapRect.right + offsetX, realBitmapRect.bottom + offsetY);
        } else {
            // An empty rect drops the foreground: no trail, no dragging, and the task draws only
            // the background.
            foregroundBitmap = null;
            // Since the photo is centred, canvasWidth - offsetX equals offsetX plus the fitted
            // width, so this is viewRect.
            bitmapRect.set(offsetX, offsetY, canvasWidth - offsetX, canvasHeight - offsetY);
        }
    }

    /**
     * Empty marker type; RootMotionListener is the implementation that gets cast to.
     */
    public interface OnMotionListener {
    }
}
