package com.welvelix.photoeditor.effect.beauty.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.assets.DensityUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Draws and manages the draggable area used to highlight the region being adjusted by the heighten tool.
 */
public class AdjustLegView extends View {
    /**
     * Minimum allowed top boundary expressed in pixels.
     */
    public static int topLimit;

    /**
     * Maximum allowed bottom boundary expressed in pixels.
     */
    public static int bottomLimit;

    /**
     * The Y position of the top edge inside the view.
     */
    public float topY = 0;

    /**
     * The Y position of the bottom edge inside the view.
     */
    public float bottomY = 0;

    /**
     * Cached measured height of the view.
     */
    public int viewHeight = 0;

    /**
     * Bitmap used as the grab handle for adjusting the controls.
     */
    public final Bitmap handleBitmap;

    /**
     * Localized label describing the highlighted region.
     */
    public final String labelText;

    /**
     * Bounds of the label text used for centering.
     */
    public final Rect textBounds;

    /**
     * Paint used to draw grab lines.
     */
    public final Paint linePaint = new Paint();

    /**
     * Paint used to fill the highlighted area.
     */
    public final Paint areaPaint = new Paint();

    /**
     * Paint used to draw the area label.
     */
    public final Paint textPaint = new Paint();

    /**
     * Cached last touch Y position to compute deltas during drag gestures.
     */
    public float lastTouchY;

    /**
     * Context used to access resources.
     */
    public final Context context;

    /**
     * Current interaction mode.
     */
    public AdjustMode adjustMode = AdjustMode.Adjust_None;

    /**
     * Listener notified about rectangle updates.
     */
    public AdjustLegListener listener;

    /**
     * Controls whether the leg overlay should be drawn.
     */
    public boolean needDrawLegView = true;

    /**
     * Adjustment region between the two lines.
     */
    public Rect rect;

    /**
     * Creates a view that displays the draggable boundaries for the heighten tool.
     *
     * @param context context used to resolve drawable resources and text metrics
     * @param attrs   optional attribute set
     */
    public AdjustLegView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        areaPaint.setAntiAlias(true);
        areaPaint.setColor(0x50000000);
        // The handle bitmap is drawn at its own pixel size, centered vertically on each line and
        // flush with the right edge.
        handleBitmap = DensityUtils.drawableToBitmap(R.drawable.ic_vector_adjust_heighten, getContext());

        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);

        float textSize = 16;
        // 16 dp is converted to pixels here so the label keeps the same physical size on every
        // screen density.
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, getContext().getResources().getDisplayMetrics());
        textPaint.setTextSize(textSizePx);
        labelText = context.getString(R.string.text_beauty_height_area);
        textBounds = new Rect();
        // The measured bounds leave out the last character, so centering in onDraw is based on a
        // slightly narrower width than the drawn text.
        textPaint.getTextBounds(labelText, 0, labelText.length() - 1, textBounds);
    }

    /**
     * Recalculates internal bounds when the view dimensions change.
     */
    public final void updateRect() {
        // A zero height marks the region as not yet placed; only then are the lines reset, so
        // later layouts keep a region the user has dragged.
        if (viewHeight == 0) {
            viewHeight = getMeasuredHeight();
            // The region starts at 60% of the height and spans 20% of it; for an 1000 px tall view
            // the lines sit at 600 and 800.
            topY = viewHeight * 0.6f;
            bottomY = topY + viewHeight * 0.2f;
            // The top edge is offset by 5 px to skip the 5 px thick top line, matching the
            // rectangle rebuilt in onDraw.
            rect = new Rect(0, (int) (topY + 5), getWidth(), (int) (bottomY));
            if (listener != null) {
                listener.updateImageRect(rect);
            }
            invalidate();
        }
    }

    /**
     * Gets the rectangle describing the active adjustment region.
     *
     * @return active rectangle
     */
    public Rect getRect() {
        return rect;
    }

    /**
     * Renders the overlay including handles and the highlighted area.
     *
     * @param canvas target canvas
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needDrawLegView) {
            if (adjustMode != AdjustMode.Adjust_None) {
                // The shared rect is updated in place while dragging, so the listener receives
                // this same instance on release.
                rect.set(0, (int) (topY + 5), getWidth(), (int) bottomY);
                canvas.drawRect(rect, areaPaint);

                if (labelText != null) {
                    float startX = rect.width() / 2f - textBounds.width() / 2f;
                    // This centers the text baseline vertically between the two lines, using the
                    // measured text height.
                    float startY = (bottomY - topY + textBounds.height()) / 2 + topY;
                    canvas.drawText(labelText, startX, startY, textPaint);

                }
            }
            float left = 0;
            float top = topY;
            float right = getWidth();
            float bottom = topY + 5;
            canvas.drawRect(left, top, right, bottom, linePaint);
            // The handle is centered on the line by shifting it up half its height.
            canvas.drawBitmap(handleBitmap, getWidth() - handleBitmap.getWidth(), topY - handleBitmap.getHeight() / 2f, null);

            left = 0;
            top = bottomY;
            right = getWidth();
            bottom = bottomY + 5;
            canvas.drawRect(left, top, right, bottom, linePaint);
            canvas.drawBitmap(handleBitmap, getWidth() - handleBitmap.getWidth(), bottomY - handleBitmap.getHeight() / 2f, null);
        }
    }

    /**
     * Recreates the rectangle whenever the layout changes.
     *
     * @param changed boolean.
     * @param l       int.
     * @param t       int.
     * @param r       int.
     * @param b       int.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateRect();
    }

    /**
     * Handles drags so the user can adjust the region.
     *
     * @param event motion event
     * @return {@code false} when a drag hits a limit, otherwise {@code true}
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float currentY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                switch (adjustMode) {
                    case Adjust_Top:
                        // A move is dropped once the top line reaches topLimit and the finger
                        // keeps going up; lastTouchY still advances so the next move yields only a
                        // fresh delta.
                        if (topY <= topLimit && currentY - lastTouchY <= 0) {
                            lastTouchY = currentY;
                            return false;
                        }
                        // The two lines are kept at least two text heights apart so the label
                        // always fits between them.
                        if (topY >= bottomY - textBounds.height() * 2 && currentY - lastTouchY >= 0) {
                            lastTouchY = currentY;
                            return false;
                        }
                        // Inside this case the condition always holds, so the full finger delta is
                        // applied.
                        topY += adjustMode == AdjustMode.Adjust_Top || adjustMode == AdjustMode.Adjust_Bottom ? currentY - lastTouchY : 0;
                        invalidate();
                        break;
                    case Adjust_Bottom:
                        if (bottomY >= bottomLimit && currentY - lastTouchY >= 0) {
                            lastTouchY = currentY;
                            return false;
                        }
                        // Same minimum gap as for the top line, checked from the bottom side.
                        if (bottomY <= topY + textBounds.height() * 2 && currentY - lastTouchY <= 0) {
                            lastTouchY = currentY;
                            return false;
                        }
                        bottomY += adjustMode == AdjustMode.Adjust_Top || adjustMode == AdjustMode.Adjust_Bottom ? currentY - lastTouchY : 0;
                        invalidate();
                        break;

                    default:
                        if (topY <= topLimit && currentY - lastTouchY <= 0) {
                            lastTouchY = currentY;
                            return false;
                        }
                        if (bottomY >= bottomLimit && currentY - lastTouchY >= 0) {
                            lastTouchY = currentY;
                            return false;
                        }
                        // Dragging the whole area only starts when the finger is between the
                        // lines; the mode then stays Adjust_Area until the finger lifts.
                        if (currentY >= topY && currentY <= bottomY) {
                            adjustMode = AdjustMode.Adjust_Area;
                            // Both lines move by the same delta, then are clamped separately; at a
                            // limit the gap can shrink because only one side is clamped.
                            topY = Math.max(topY += currentY - lastTouchY, topLimit);
                            // The bottom line is clamped to the view height here, not to
                            // bottomLimit.
                            bottomY = Math.min(bottomY += currentY - lastTouchY, viewHeight);
                            postInvalidate();
                        }
                        break;
                }
                lastTouchY = currentY;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                adjustMode = AdjustMode.Adjust_None;
                invalidate();
                if (listener != null) {
                    Rect imageRect = rect;
                    // The listener is called on every release, even when nothing was dragged.
                    listener.updateImageRect(imageRect);
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Only the vertical span of this rectangle is used: a line counts as grabbed
                // within 30 px above or below the touch.
                RectF topRecF = new RectF(0, currentY - 30, 0, currentY + 30);
                float heightTop = -1;
                if (topY >= topRecF.top && topY <= topRecF.bottom) {

                    adjustMode = AdjustMode.Adjust_Top;
                    heightTop = topRecF.bottom - topY;
                }

                // When both lines are in range, the bottom line wins if it is nearer the touch, or
                // if the top line was not hit at all.
                if (bottomY >= topRecF.top && bottomY <= topRecF.bottom && (heightTop > bottomY - topRecF.top || heightTop == -1)) {
                    adjustMode = AdjustMode.Adjust_Bottom;
                }
                lastTouchY = currentY;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sets the top and bottom limits (in pixels) so the movable region never leaves the view.
     *
     * @param value padding applied to both top and bottom
     */
    public void setLineLimit(int value) {
        // Resetting viewHeight makes the posted updateRect rebuild the default region after the
        // current layout.
        viewHeight = 0;
        post(() -> updateRect());
        topLimit = value;
        // bottomLimit is computed from the current height, so calling this before layout gives 0
        // minus value.
        bottomLimit = getHeight() - topLimit;

    }

    /**
     * Sets the listener notified about changes of the adjustment rectangle.
     *
     * @param listener listener to notify
     */
    public void setListener(AdjustLegListener listener) {
        this.listener = listener;
    }

    /**
     * Updates whether the guideline overlay should be visible.
     *
     * @param needDraw {@code true} to render the leg overlay
     */
    public void setNeedDrawLegView(boolean needDraw) {
        needDrawLegView = needDraw;
        postInvalidate();
    }

    /**
     * Represents the interaction state of the adjustment overlay.
     */
    public enum AdjustMode {
        /**
         * No interaction is in progress.
         */
        Adjust_None,

        /**
         * The whole area between the lines is being dragged.
         */
        Adjust_Area,

        /**
         * The user is dragging the top handle.
         */
        Adjust_Top,

        /**
         * The user is dragging the bottom handle.
         */
        Adjust_Bottom,

    }

    /**
     * Listener notified whenever the adjustment rectangle changes.
     */
    public interface AdjustLegListener {
        /**
         * Called when the editable rectangle has been modified.
         *
         * @param rect rectangle describing the adjustment region in view coordinates
         */
        void updateImageRect(Rect rect);
    }
}
