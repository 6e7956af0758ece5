/*
 * Draws a horizontal slider as a rounded track, a filled progress segment and a round thumb, with
 * an optional dot at the centre and an optional bubble bitmap that shows the number above the
 * thumb. Progress arrives either through setProgress/updateProgress, which range-check it, or
 * through touch drags, which compute it from the finger position. Both paths notify the listeners
 * and call invalidate, so onDraw repaints from the shared fields. onDraw stores the thumb's x
 * position in thumbX, and the next ACTION_DOWN uses it to decide whether a drag starts. In centre
 * mode the fill grows from the middle and progress may be negative.
 */
package com.welvelix.photoeditor.components.adjust.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.assets.DensityUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.elvalia.croppylib.R;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import androidx.core.content.ContextCompat;

public class SeekBarView extends View {

    public Paint borderPaint;
    public float borderWidth;
    public int borderColor;

    public final Paint trackPaint;
    public int trackColor;
    public float trackHeight;

    public final Paint progressPaint;
    public int progressColor;

    public final Paint thumbPaint;
    public final Paint centerCirclePaint;
    public final Paint thumbShadowPaint;

    /**
     * Progress is measured against the span maxProgress - minProgress; with the default range of 0
     * to 100, the full track width is 100 units.
     */
    public int minProgress;
    public int maxProgress;
    public int progress;

    public float thumbSize;
    public int thumbColor;
    public int centerCircleColor;

    /**
     * centerMode makes the track's middle zero, with the left half negative; showBubble is read on
     * every draw and is toggled by dragging; dragging is set on ACTION_DOWN and gates ACTION_MOVE.
     */
    public boolean centerMode;
    public boolean showBubble;
    public boolean dragging;

    public final RectF trackRect;
    public final RectF progressRect;
    public Bitmap bubbleBitmap;
    public TextPaint bubbleTextPaint;

    /**
     * Taken from the measured size on the first draw while still zero, then reused by onDraw and
     * onTouchEvent.
     */
    public float viewWidth;
    public float viewHeight;
    /**
     * Thumb centre in view pixels from the last onDraw, after clamping inside the view;
     * onTouchEvent's hit test reads it, so it only reflects the last frame that was drawn.
     */
    public float thumbX;

    public OnSeekBarProgressListener progressListener;
    public OnSeekBarFinishedListener finishedListener;

    public void setProgress(int progress) {
        // Programmatic changes report fromUser as false.
        updateProgress(progress, false);
    }

    public interface OnSeekBarProgressListener {
        void onProgressChanged(int progress, boolean fromUser);
    }

    public interface OnSeekBarFinishedListener {
        void onProgressFinished(int progress);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            // Attributes are read by index, so each index must match the position of its attribute
            // in R.styleable.SeekBarView. With null attrs every field keeps its Java
            // default.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SeekBarView, 0, 0);
            progress = typedArray.getInteger(3, 0);
            maxProgress = typedArray.getInteger(1, 100);
            minProgress = typedArray.getInteger(2, 0);
            centerMode = typedArray.getBoolean(0, false);
            trackColor = typedArray.getColor(4, Color.BLUE);
            // These dimension defaults are raw pixels: 12 for the track height and, below, 48 for
            // the thumb.
            trackHeight = typedArray.getDimension(9, 12f);
            borderColor = typedArray.getColor(5, Color.YELLOW);
            borderWidth = typedArray.getDimension(6, 0);
            progressColor = typedArray.getColor(8, Color.GREEN);
            thumbColor = typedArray.getColor(11, getContext().getColor(R.color.icon_fill_main_color));
            centerCircleColor = typedArray.getColor(7, getContext().getColor(photoeditor.photocut.background.eraser.collagemaker.cutout.R.color.progress_bar_center_circle_color));
            thumbSize = typedArray.getDimension(12, 48f);
            showBubble = typedArray.getBoolean(10, false);
            typedArray.recycle();
        }

        progress = 0;
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);

        // The border paint exists only when a positive width was set, which is why onDraw checks
        // it for null.
        if (borderWidth > 0) {
            borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
        }

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);

        // The bubble bitmap and text paint are built only if showBubble was set at inflation; a
        // drag later sets showBubble to true anyway, which is why onDraw also checks bubbleBitmap
        // for null.
        if (showBubble) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.ic_vector_seekbar_bubble);
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else {
                throw new IllegalArgumentException("unsupported drawable type");
            }

            bubbleBitmap = bitmap;
            if (bubbleBitmap != null) {
                // Enlarges the bubble by 1.3 with truncation, so a 40 by 30 bitmap becomes 52 by
                // 39.
                bubbleBitmap = Bitmap.createScaledBitmap(bubbleBitmap,
                        (int) (bubbleBitmap.getWidth() * 1.3f),
                        (int) (bubbleBitmap.getHeight() * 1.3f),
                        true);
            }

            bubbleTextPaint = new TextPaint();
            bubbleTextPaint.setColor(getResources().getColor(photoeditor.photocut.background.eraser.collagemaker.cutout.R.color.seekbar_bubble_text_color, null));
            // The text size is converted from dp, so it scales with screen density.
            bubbleTextPaint.setTextSize(SizeUtils.dp2px(15f));
            bubbleTextPaint.setDither(true);
            bubbleTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
            bubbleTextPaint.setAntiAlias(true);
        }

        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);

        centerCirclePaint = new Paint();
        centerCirclePaint.setColor(centerCircleColor);
        centerCirclePaint.setAntiAlias(true);
        centerCirclePaint.setStyle(Paint.Style.FILL);

        thumbShadowPaint = new Paint();
        // The shadow ring is painted transparent, so it draws nothing visible.
        thumbShadowPaint.setColor(Color.TRANSPARENT);
        thumbShadowPaint.setAntiAlias(true);
        thumbShadowPaint.setStyle(Paint.Style.FILL);

        trackRect = new RectF();
        progressRect = new RectF();
    }

    /**
     * Accepts progress only inside the allowed range and otherwise falls back to minProgress. With
     * min 0 and max 100, both 150 and -5 become 0 outside centre mode, while centre mode accepts
     * -100 to 100. Both listeners are then called, the finished listener included, and the view is
     * redrawn.
     */
    public final void updateProgress(int progress, boolean fromUser) {
        if (centerMode) {
            this.progress = progress <= maxProgress && progress >= minProgress - maxProgress
                    ? progress : minProgress;
        } else {
            this.progress = progress <= maxProgress && progress >= minProgress ? progress : minProgress;
        }
        this.progress *= 2;
        if (progressListener != null) {
            progressListener.onProgressChanged(this.progress, fromUser);
        }
        if (finishedListener != null) {
            finishedListener.onProgressFinished(this.progress);
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressMax() {
        return maxProgress;
    }

    public int getProgressMin() {
        return minProgress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
        }
        if (viewHeight == 0) {
            viewHeight = getMeasuredHeight();
        }

        // trackStart works out to 0 and trackEnd to viewWidth, so the track spans the full
        // measured width, centred vertically and trackHeight tall; a corner radius of half the
        // height gives it round ends.
        float trackStart = viewWidth / 2f - viewWidth / 2f;
        float trackEnd = trackStart + viewWidth / 2f + viewWidth / 2f;
        trackRect.left = trackStart;
        trackRect.right = trackEnd;
        trackRect.top = viewHeight / 2f - trackHeight / 2f;
        trackRect.bottom = viewHeight / 2f - trackHeight / 2f + trackHeight;
        canvas.drawRoundRect(trackRect, trackHeight / 2f, trackHeight / 2f, trackPaint);
        if (borderPaint != null) {
            canvas.drawRoundRect(trackRect, trackHeight / 2f, trackHeight / 2f, borderPaint);
        }

        // In center mode the progress bar grows from the middle of the track
        float progressStart = trackStart;
        // With viewWidth 400 and a range of 0 to 100, centre mode places progress 50 at 200 +
        // 50*200/100 = 300 and progress -50 at 100; otherwise 50 maps to 50/100*400 = 200.
        if (centerMode) {
            progressStart = viewWidth / 2f;
            thumbX = viewWidth / 2f + 1f * progress * (viewWidth / 2f) / (maxProgress - minProgress);
        } else {
            thumbX = trackStart + 1f * progress / (maxProgress - minProgress) * viewWidth;
        }

        thumbX = Math.min(thumbX, viewWidth);
        float progressEnd = thumbX;
        // For zero or negative progress the ends are swapped so that left stays below right; for
        // example, -50 in centre mode fills from 100 to 200.
        if (this.progress <= 0) {
            progressEnd = progressStart;
            progressStart = thumbX;
        }

        progressRect.left = progressStart;
        progressRect.right = progressEnd;
        progressRect.top = viewHeight / 2f - trackHeight / 2f;
        progressRect.bottom = viewHeight / 2f - trackHeight / 2f + trackHeight;
        canvas.drawRoundRect(progressRect, trackHeight / 2f, trackHeight / 2f, progressPaint);

        if (centerMode) {
            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, thumbSize / 5f, centerCirclePaint);
        }

        // The thumb is clamped by its radius so the whole circle stays inside the view; the fill
        // above was computed from the unclamped position.
        thumbX = Math.max(thumbX, thumbSize / 2f);
        thumbX = Math.min(thumbX, viewWidth - thumbSize / 2f);
        canvas.drawCircle(thumbX, viewHeight / 2f, thumbSize / 2f + DensityUtils.dpToPx(2f), thumbShadowPaint);
        canvas.drawCircle(thumbX, viewHeight / 2f, thumbSize / 2f, thumbPaint);

        if (showBubble) {
            if (bubbleBitmap != null) {
                int bubbleW = bubbleBitmap.getWidth();
                int bubbleH = bubbleBitmap.getHeight();
                float bubbleX = thumbX - bubbleW / 2f;
                // The bubble is centred on thumbX and sits above the thumb with a 5 dp gap.
                float bubbleY = viewHeight / 2f - thumbSize / 2f - bubbleH - DensityUtils.dpToPx(5f);
                canvas.drawBitmap(bubbleBitmap, bubbleX, bubbleY, thumbPaint);

                String progressStr = String.valueOf(progress);
                float textW = bubbleTextPaint.measureText(progressStr);
                float textX = bubbleX + (bubbleW - textW) / 2f;
                // The text is centred horizontally in the bubble, with its baseline 4 dp below the
                // bubble's middle.
                float textY = bubbleY + bubbleH / 2f + DensityUtils.dpToPx(4f);
                canvas.drawText(progressStr, textX, textY, bubbleTextPaint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the events to other views.
        if (!this.isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Adds getLeft to thumbX and compares the result with the raw x, so a drag starts
                // only when the press lands within thumbSize, twice the thumb's radius, on either
                // side of the thumb centre.
                float screenX = thumbX + getLeft();
                dragging = event.getRawX() > screenX - thumbSize
                        && event.getRawX() < screenX + thumbSize;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float scrollX = event.getRawX() - getLeft();
                    // When viewWidth equals getWidth, these are 0 and the width; getWidth()/2 uses
                    // integer division.
                    float startX = getWidth() / 2 - viewWidth / 2;
                    float endX = getWidth() / 2 + viewWidth / 2;
                    int progressX = 0;
                    // In centre mode, progress is the distance from the middle divided by half the
                    // width, times the range: with width 400 and range 100, x 300 gives 50 and x
                    // 100 gives -50. Past either end it is fixed at 100 or -100, and a finger
                    // exactly on the middle gives 0.
                    if (centerMode) {
                        if (scrollX > getWidth() / 2) {
                            if (scrollX >= endX) {
                                progressX = 100;
                            } else {
                                progressX = (int) (1f * (maxProgress - minProgress) * (scrollX - getWidth() / 2) / (viewWidth / 2));
                            }
                        } else if (scrollX < getWidth() / 2) {
                            if (scrollX <= startX) {
                                progressX = -100;
                            } else {
                                progressX = (int) (1f * (maxProgress - minProgress) * (scrollX - getWidth() / 2) / (viewWidth / 2));
                            }
                        }
                    } else {
                        if (scrollX >= endX) {
                            progressX = 100;
                        } else if (scrollX <= startX) {
                            progressX = 0;
                        } else {
                            // Otherwise progress is the offset from the left over the whole width,
                            // so x 200 of 400 gives 50.
                            progressX = (int) (1f * (maxProgress - minProgress) * (scrollX - startX) / viewWidth);
                        }
                    }
                    // Sets the field directly, so updateProgress's range check does not apply to
                    // drags.
                    progress = progressX;
                    showBubble = true;
                    invalidate();
                    if (progressListener != null) {
                        // fromUser is passed as dragging, which is always true inside this branch.
                        progressListener.onProgressChanged(progress, dragging);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Hides the bubble and reports the final value on every release, whether or not a
                // drag happened.
                showBubble = false;
                invalidate();
                if (finishedListener != null) {
                    finishedListener.onProgressFinished(progress);
                }
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the
        // following MOVE and UP events.
        return true;
    }

    public void setCenterModeEnable(boolean enable) {
        // Leaving centre mode flips a negative value to its positive size, so -30 becomes 30.
        if (centerMode && !enable && progress < 0) {
            progress = -progress;
        }
        centerMode = enable;
        invalidate();
    }

    /**
     * Neither setter redraws or re-checks progress; the new bound takes effect on the next draw or
     * update.
     */
    public void setMaxProgress(int max) {
        maxProgress = max;
    }

    public void setMinProgress(int min) {
        minProgress = min;
    }

    public void setOnSeekBarFinishedListener(OnSeekBarFinishedListener listener) {
        finishedListener = listener;
    }

    public void setOnSeekBarProgressListener(OnSeekBarProgressListener listener) {
        progressListener = listener;
    }

    public void setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
        invalidate();
    }
}
