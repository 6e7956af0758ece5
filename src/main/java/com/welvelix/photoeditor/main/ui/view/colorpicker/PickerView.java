/*
 * Draws a ring-shaped colour loupe with a position icon at a pick point, and turns touches into
 * start, update, end and cancel callbacks that carry that point. Touch positions are shifted by
 * touchOffsetY and clamped to the measured bounds. The picking flag tracks whether a pick is in
 * progress and is the only condition for drawing. setPickedColor sets the colour of the innermost
 * ring and redraws.
 */
package com.welvelix.photoeditor.main.ui.view.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.function.BiConsumer;

import app.assets.DensityUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class PickerView extends View {
    public static final String TAG = PickerView.class.getSimpleName();
    public static final int PICKER_COLOR = Color.parseColor("#4B4E5F");

    public final Paint paint;
    public boolean picking;
    public int pickedColor;
    public float pickX, pickY;
    /**
     * The constructor sets each of these to a no-op lambda, so callbacks can fire before any
     * setter has been called.
     */
    public BiConsumer<Float, Float> startListener, updateListener, endListener;
    public Runnable cancelListener;
    public final int radius;
    public final RectF bounds = new RectF();
    public final Bitmap bitmap;
    // 触摸点向上偏移64dp
    public final int touchOffsetY = -DensityUtils.dpToPx(64.0F);

    public PickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        picking = false;
        pickedColor = 0;
        startListener = (x, y) -> {
        };
        updateListener = (x, y) -> {
        };
        endListener = (x, y) -> {
        };
        cancelListener = () -> {
        };

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        radius = DensityUtils.dpToPx(20.0F);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_straw_position);
    }

    public void setPickedColor(int color) {
        if (Objects.nonNull(paint)) {
            pickedColor = color;
            invalidate();
        }
    }

    public void setPickStartListener(@NonNull BiConsumer<Float, Float> startListener) {
        this.startListener = startListener;
    }

    public void setPickUpdateListener(@NonNull BiConsumer<Float, Float> updateListener) {
        this.updateListener = updateListener;
    }

    public void setPickEndListener(@NonNull BiConsumer<Float, Float> endListener) {
        this.endListener = endListener;
    }

    public void setPickCancelListener(@NonNull Runnable cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * startPick and onTouchEvent call the listeners without a null check, so the setters must be
     * called again before either one is used.
     */
    public final void clearListeners() {
        this.startListener = null;
        this.updateListener = null;
        this.endListener = null;
        this.cancelListener = null;
    }

    public final void startPick() {
        // requestLayout only schedules a measure, so on a view that has not yet been measured, x
        // and y are still 0 here.
        if (getMeasuredHeight() <= 0) requestLayout();
        float x = getMeasuredWidth() / 2f;
        float y = getMeasuredHeight() / 2f;

        // trigger picking
        picking = true;
        pickX = x;
        pickY = y;
        // Always reports a start, even if a pick is already in progress.
        startListener.accept(pickX, pickY);
        invalidate();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (picking) {
            // The three strokes share one circle and each is 2 dp narrower than the last. This
            // leaves a 1 dp white edge and then a 1 dp PICKER_COLOR edge on each side of the
            // picked colour.
            int inRadius = DensityUtils.dpToPx(45.5f);

            paint.setStrokeWidth(DensityUtils.dpToPx(15));
            paint.setColor(PICKER_COLOR);
            canvas.drawCircle(pickX, pickY, inRadius, paint);

            paint.setStrokeWidth(DensityUtils.dpToPx(13));
            paint.setColor(Color.WHITE);
            canvas.drawCircle(pickX, pickY, inRadius, paint);

            paint.setStrokeWidth(DensityUtils.dpToPx(11));
            paint.setColor(pickedColor);
            canvas.drawCircle(pickX, pickY, inRadius, paint);

            // The icon is scaled into a square of side radius centred on the pick point. The
            // bounds field is reused so that each draw does not allocate a new rectangle.
            bounds.left = pickX - radius / 2f;
            bounds.right = pickX + radius / 2f;
            bounds.top = pickY - radius / 2f;
            bounds.bottom = pickY + radius / 2f;
            canvas.drawBitmap(bitmap, null, bounds, null);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x1 = event.getX();
                // Clamped to 0..measured width. The y value gets touchOffsetY added first: with an
                // offset of -128 px, a touch at y = 100 gives -28, which is clamped to 0.
                pickX = x1 > getMeasuredWidth() ? getMeasuredWidth() : Math.max(x1, 0);

                float y1 = event.getY() + touchOffsetY;
                pickY = y1 > getMeasuredHeight() ? getMeasuredHeight() : Math.max(y1, 0);

                // A pick that startPick already began reports this down as an update rather than
                // as a second start.
                if (picking) {
                    updateListener.accept(pickX, pickY);
                } else {
                    startListener.accept(pickX, pickY);
                }
                picking = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x2 = event.getX();
                pickX = x2 > getMeasuredWidth() ? getMeasuredWidth() : Math.max(x2, 0);

                float y2 = event.getY() + touchOffsetY;
                pickY = y2 > getMeasuredHeight() ? getMeasuredHeight() : Math.max(y2, 0);

                updateListener.accept(pickX, pickY);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Ends the pick without reporting a point.
                cancelListener.run();
                picking = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the last clamped point from the down or move, not the up event's own
                // coordinates.
                endListener.accept(pickX, pickY);
                picking = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
