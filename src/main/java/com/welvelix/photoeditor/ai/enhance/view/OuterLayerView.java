/*
 * Draws a before/after comparison slider over an image. It shows a draggable vertical divider with
 * a round handle, two corner labels each clipped to its own side of the divider, optional
 * resolution badges under the labels, and an optional hint bubble. onMeasure records the view size
 * and calls layoutElements, which builds the label bitmaps, the rectangles and the paints. onDraw
 * recomputes the clipping from centerIconRect's center on every frame. onTouchEvent moves that
 * center through setCenterLinePosition and reports the finger x to the listener. Any setter that
 * calls layoutElements also puts the divider back at the horizontal middle.
 */
package com.welvelix.photoeditor.ai.enhance.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;


import app.assets.DensityUtils;

/**
 * The horizontal center of centerIconRect is the divider position; onDraw reads it for every clip
 * and line.
 */
public class OuterLayerView extends AppCompatImageView {
    public final int centerIconRadius;
    public int centerLineWidth;
    public final int centerLineColor;

    /**
     * Set to the finger x by setCenterLinePosition; layoutElements resets it to half the width.
     */
    public int centerLinePos;
    /**
     * In setCenterLinePosition, the distance from the divider to the right edge of the view.
     */
    public int centerLineOffset;
    public final int sidePadding;
    public final int topPadding;

    /**
     * Taken from the styled attribute at index 2 and scaled into centerIconRect when drawn.
     */
    public final Bitmap centerIconBitmap;
    public String leftText;
    public String rightText;
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;

    public Rect leftBitmapSrcRect;
    public Rect leftBitmapDstRect;
    public Rect rightBitmapSrcRect;
    public Rect rightBitmapDstRect;

    public Rect leftResolutionSrcRect;
    public Rect leftResolutionDstRect;

    public Rect rightResolutionSrcRect;
    public Rect rightResolutionDstRect;

    public Paint leftLinePaint;
    public Paint rightLinePaint;

    public Rect centerIconRect;

    public Rect tipRect;
    public float tipTextY;
    public Paint tipPaint;
    public int viewWidth;
    public int viewHeight;
    public String tipText = "Move the slider!";
    public final Bitmap tipBitmap;

    /**
     * Horizontal text margin left by the last drawTextOnBitmap call; createTextBitmap reuses it,
     * so it depends on layoutElements having run first.
     */
    public int textOffsetX;
    public Paint bitmapPaint;
    /**
     * Half-width, in pixels, of the band around the handle that accepts touches; onTouchEvent
     * widens it during a drag.
     */
    public int touchSlop = 50;
    public OnCenterChangedListener centerChangedListener;
    /**
     * Both badge bitmaps stay null until setBeforeResolutionText or setAfterResolutionText is
     * called; onDraw draws badges only when both are set.
     */
    public Bitmap beforeResolutionBitmap = null;
    public Bitmap afterResolutionBitmap = null;
    public boolean showTip = false;
    // 用来设置是否显示Photo Enhanced/Original文字的开关
    public boolean showText = true;
    // 用来设置是否将分辨率角标绘制在两图上的开关
    public boolean drawResolution = false;
    // 用来设置中心点的指示圆点是否需要阴影的开关。
    public boolean showCenterIconShadow = true;

    public interface OnCenterChangedListener {
        void OnOuterChanged(float x);
    }

    public OuterLayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Renders a badge string onto a transparent bitmap that fits it exactly: its width is the text
     * width plus textOffsetX on each side, and its height is descent minus ascent. The baseline
     * formula, half the line height minus fm.bottom plus half the bitmap height, centers the
     * glyphs vertically.
     */
    public final Bitmap createTextBitmap(String centerText){
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setTextSize(DensityUtils.dpToPx(12));
        bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bitmapPaint.setStrokeWidth(2);
        bitmapPaint.setColor(Color.parseColor("#FFFFFFFF"));
        bitmapPaint.setShadowLayer(5, 0, 0, Color.BLACK);
        Paint.FontMetrics textfm = bitmapPaint.getFontMetrics();
        int textLength = (int) bitmapPaint.measureText(centerText);
        int textBitmapWidth = 2 * textOffsetX + textLength;
        int textBitmapHeight = (int) (bitmapPaint.getFontMetrics().descent - bitmapPaint.getFontMetrics().ascent);
        Bitmap textBitmap = Bitmap.createBitmap(textBitmapWidth, textBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);
        float textX = textOffsetX;
        float baseline = (textfm.bottom - textfm.top) / 2 - textfm.bottom + textBitmap.getHeight() / 2f;
        textCanvas.drawText(centerText, textX, baseline, bitmapPaint);
        return textBitmap;
    }

    /**
     * Rebuilds every cached rectangle and paint for the given size. Both labels start from the
     * same template drawable and differ only in text. The divider and handle are placed at half
     * the width, with the handle's center at three quarters of the height. The badge rectangles
     * are created only when the matching badge bitmap exists, so a badge set later has to come
     * through its setter, which calls this method again.
     */
    public final void layoutElements(int width, int height) {
        leftBitmap = drawTextOnBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_before_text), leftText);
        rightBitmap = drawTextOnBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_before_text), rightText);
        leftBitmapSrcRect = new Rect(0, 0, leftBitmap.getWidth(), leftBitmap.getHeight());
        int leftBitmapDstLeft = 0;
        int leftBitmapDstRight = leftBitmap.getWidth();
        int leftBitmapDstTop = sidePadding;
        int leftBitmapDstBottom = leftBitmap.getHeight();
        leftBitmapDstRect = new Rect(leftBitmapDstLeft, leftBitmapDstTop, leftBitmapDstRight, leftBitmapDstBottom);
        if (beforeResolutionBitmap != null) {
            int leftResolutionSrcLeft = 0;
            int leftResolutionSrcTop = leftBitmapSrcRect.bottom;
            int leftResolutionSrcRight = beforeResolutionBitmap.getWidth();
            int leftResolutionSrcBottom = leftBitmapSrcRect.bottom + beforeResolutionBitmap.getHeight();
            leftResolutionSrcRect = new Rect(leftResolutionSrcLeft, leftResolutionSrcTop, leftResolutionSrcRight, leftResolutionSrcBottom);
            int leftResolutionDstLeft = leftBitmapDstRect.left;
            int leftResolutionDstTop = leftBitmapDstRect.bottom + sidePadding;
            int leftResolutionDstRight = beforeResolutionBitmap.getWidth();
            int leftResolutionDstBottom = leftBitmapDstRect.bottom + beforeResolutionBitmap.getHeight();
            leftResolutionDstRect = new Rect(leftResolutionDstLeft, leftResolutionDstTop, leftResolutionDstRight, leftResolutionDstBottom);
        }
        rightBitmapSrcRect = new Rect(0, 0, rightBitmap.getWidth(), rightBitmap.getHeight());
        int rightBitmapDstLeft = width - rightBitmap.getWidth() - topPadding;
        int rightBitmapDstRight = width - rightBitmap.getWidth() + rightBitmap.getWidth() - topPadding;
        int rightBitmapDstTop = topPadding;
        int rightBitmapDstBottom = topPadding + rightBitmap.getHeight();
        rightBitmapDstRect = new Rect(rightBitmapDstLeft, rightBitmapDstTop, rightBitmapDstRight, rightBitmapDstBottom);
        if (afterResolutionBitmap != null) {
            int rightResolutionSrcLeft = 0;
            int rightResolutionSrcTop = rightBitmapSrcRect.bottom;
            int rightResolutionSrcRight = afterResolutionBitmap.getWidth();
            int rightResolutionSrcBottom = afterResolutionBitmap.getHeight() + rightBitmapSrcRect.bottom;
            rightResolutionSrcRect = new Rect(rightResolutionSrcLeft, rightResolutionSrcTop, rightResolutionSrcRight, rightResolutionSrcBottom);
            int rightResolutionDstLeft = width - afterResolutionBitmap.getWidth() - topPadding;
            int rightResolutionDstTop = rightBitmapDstRect.bottom + topPadding;
            int rightResolutionDstRight = width - afterResolutionBitmap.getWidth() + afterResolutionBitmap.getWidth() - topPadding;
            int rightResolutionDstBottom = afterResolutionBitmap.getHeight() + rightBitmapDstRect.bottom + topPadding;
            rightResolutionDstRect = new Rect(rightResolutionDstLeft, rightResolutionDstTop, rightResolutionDstRight, rightResolutionDstBottom);
        }
        // The handle is a square of side 2 * centerIconRadius; for a 1080x1600 view with radius 15
        // it spans x 525..555 and y 1185..1215.
        centerIconRect = new Rect(width / 2 - centerIconRadius, height * 3 / 4 - centerIconRadius, width / 2 + centerIconRadius, height * 3 / 4 + centerIconRadius);

        tipPaint = new Paint();
        tipPaint.setAntiAlias(true);
        tipPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tipPaint.setStrokeWidth(1);
        tipPaint.setTypeface(Typeface.DEFAULT_BOLD);
        tipPaint.setTextSize(40);
        tipPaint.setTextAlign(Paint.Align.CENTER);
        tipText = getResources().getString(R.string.tv_guide_move_slider);
        int tipWidth = (int) tipPaint.measureText(tipText);
        int tipHeight = DensityUtils.dpToPx(25);
        // The hint box is twice the measured text width, centered on the handle, and its middle is
        // three handle radii above the handle's center.
        tipRect = new Rect(
                centerIconRect.centerX() - tipWidth,
                getMeasuredHeight() * 3 / 4 - tipHeight - centerIconRadius * 3,
                centerIconRect.centerX() + tipWidth,
                getMeasuredHeight() * 3 / 4 + tipHeight - centerIconRadius * 3
        );
        // tipPaint aligns text to the center, so onDraw draws the hint text at the box's centerX
        // and at this y.
        tipTextY = tipRect.centerY();


        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setDither(true);
        bitmapPaint.setColor(Color.parseColor("#989898"));

        leftLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftLinePaint.setDither(true);
        leftLinePaint.setColor(centerLineColor);
        leftLinePaint.setStrokeWidth(centerLineWidth);

        rightLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightLinePaint.setDither(true);
        rightLinePaint.setColor(centerLineColor);
        rightLinePaint.setStrokeWidth(centerLineWidth);
        centerLinePos = width / 2;
        centerLineOffset = height / 2;
    }

    /**
     * Stretches the template so it fits the text with padding, then writes the text centered on
     * it. The bitmap is scaled by (text width + dpToPx(24)) / template width across and (text
     * height + dpToPx(12)) / template height down. Example: a 200x60 template, text 128 wide and
     * 54 high, with the two dp values at 72 and 36: the scales are 1.0 and 1.5, the result is
     * 200x90, and textOffsetX = (200 - 128) / 2 = 36. Returns null when the template could not be
     * decoded.
     */
    public final Bitmap drawTextOnBitmap(Bitmap bitmap, String centerText) {
        if (bitmap == null) {
            return null;
        }
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setTextSize(DensityUtils.dpToPx(15));
        bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bitmapPaint.setStrokeWidth(2);
        bitmapPaint.setColor(Color.parseColor("#FFFFFFFF"));
        Paint.FontMetrics fm = bitmapPaint.getFontMetrics();
        // A mutable ARGB copy is made so that it can be scaled and drawn from.
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        float textLength = bitmapPaint.measureText(centerText);
        float textSize = bitmapPaint.getFontMetrics().descent - bitmapPaint.getFontMetrics().ascent;
        int newBitmapWidth = newBitmap.getWidth();
        int newBitmapHeight = newBitmap.getHeight();
        float scaleRatioWidth = (textLength + DensityUtils.dpToPx(24)) / newBitmapWidth;
        float scaleRatioHeight = (textSize + DensityUtils.dpToPx(12)) / newBitmapHeight;
        Matrix m = new Matrix();
        m.setScale(scaleRatioWidth, scaleRatioHeight);
        // createBitmap with the matrix gives a bitmap already scaled to the new size, and the
        // template is then drawn into it through the same matrix.
        Bitmap scaledBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), m, false);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(newBitmap, m, new Paint());
        canvas = new Canvas(scaledBitmap);
        textOffsetX = (int) ((scaledBitmap.getWidth() - bitmapPaint.measureText(centerText)) / 2f);
        float textX = textOffsetX;
        float baseline = (fm.bottom - fm.top) / 2 - fm.bottom + scaledBitmap.getHeight() / 2f;
        canvas.drawText(centerText, textX, baseline, bitmapPaint);
        return scaledBitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The left label shows only the part to the left of the divider. Its source width is the
        // divider x minus sidePadding, and it is drawn from sidePadding to the divider. Example:
        // sidePadding 16, divider at 100, so source 0..84 and destination 16..100.
        if (showText) {
            int leftBitmapDstBottom = sidePadding + leftBitmap.getHeight();
            int leftBitmapDstRight = centerIconRect.centerX();
            leftBitmapSrcRect.set(0, 0, leftBitmapDstRight - sidePadding, leftBitmap.getHeight());

            // 兼容低版本
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && leftBitmapDstRight > sidePadding + leftBitmap.getWidth()) {
                leftBitmapDstRight = sidePadding + leftBitmap.getWidth();
            }

            leftBitmapDstRect.set(sidePadding, sidePadding, leftBitmapDstRight, leftBitmapDstBottom);
            canvas.drawBitmap(leftBitmap, leftBitmapSrcRect, leftBitmapDstRect, bitmapPaint);

            int rightBitmapDstTop = topPadding;
            int rightBitmapDstBottom = topPadding + rightBitmap.getHeight();
            int rightBitmapDstLeft = getMeasuredWidth() - topPadding - rightBitmap.getWidth();
            int rightBitmapDstRight = rightBitmapDstRect.right;
            // The right label is cut at the divider: the source starts at the divider x minus the
            // label's left edge. Example: width 400, topPadding 16, label width 120, so the label
            // starts at 264; with the divider at 300 the source starts at 36 and the destination
            // at 300.
            rightBitmapSrcRect.set(
                    centerIconRect.centerX() - rightBitmapDstLeft,
                    rightBitmapSrcRect.top,
                    rightBitmapSrcRect.right,
                    rightBitmapSrcRect.bottom
            );

            // 兼容低版本
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                rightBitmapDstRect.set(
                        Math.max(centerIconRect.centerX(), rightBitmapDstLeft),
                        rightBitmapDstTop,
                        rightBitmapDstRight,
                        rightBitmapDstBottom);
            } else {
                rightBitmapDstRect.set(
                        centerIconRect.centerX(),
                        rightBitmapDstTop,
                        rightBitmapDstRight,
                        rightBitmapDstBottom);
            }
            canvas.drawBitmap(rightBitmap, rightBitmapSrcRect, rightBitmapDstRect, bitmapPaint);
            // Sets bitmapPaint back to full opacity for the bitmaps drawn after this.
            bitmapPaint.setAlpha(255);
        }

        // 绘制左右图角标
        if (drawResolution) {
            // The badges use the same divider clipping as the labels, each placed dpToPx(4) below
            // its label. Their rectangles must already exist, which holds once layoutElements has
            // run with the badge bitmaps set.
            if (beforeResolutionBitmap != null && afterResolutionBitmap != null) {
                int leftResolutionDstRight = centerIconRect.centerX();

                // 兼容低版本
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && leftResolutionDstRight > sidePadding + beforeResolutionBitmap.getWidth()) {
                    leftResolutionDstRight = sidePadding + beforeResolutionBitmap.getWidth();
                }

                leftResolutionSrcRect.set(0, 0, leftResolutionDstRight - sidePadding, beforeResolutionBitmap.getHeight());
                leftResolutionDstRect.set(
                        sidePadding,
                        leftBitmapDstRect.bottom + DensityUtils.dpToPx(4),
                        leftResolutionDstRight,
                        leftBitmapDstRect.bottom + DensityUtils.dpToPx(4) + beforeResolutionBitmap.getHeight());

                if (rightResolutionSrcRect != null) {
                    int rightResolutionDstTop = rightBitmapDstRect.bottom + DensityUtils.dpToPx(4);
                    int rightResolutionDstBottom = rightResolutionDstTop + afterResolutionBitmap.getHeight();
                    // Unlike the labels, the right badge is placed using viewWidth, the width
                    // saved in onMeasure.
                    int rightResolutionDstLeft = viewWidth - topPadding - afterResolutionBitmap.getWidth();
                    int rightResolutionDstRight = viewWidth - topPadding;
                    rightResolutionSrcRect.set(
                            centerIconRect.centerX() - rightResolutionDstLeft,
                            0,
                            afterResolutionBitmap.getWidth(),
                            afterResolutionBitmap.getHeight()
                    );
                    // 兼容低版本
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        rightResolutionDstRect.set(
                                Math.max(centerIconRect.centerX(), rightResolutionDstLeft),
                                rightResolutionDstTop,
                                rightResolutionDstRight,
                                rightResolutionDstBottom);
                    } else {
                        rightResolutionDstRect.set(
                                centerIconRect.centerX(),
                                rightResolutionDstTop,
                                rightResolutionDstRight,
                                rightResolutionDstBottom);
                    }
                }

                canvas.drawBitmap(beforeResolutionBitmap, leftResolutionSrcRect, leftResolutionDstRect, bitmapPaint);
                canvas.drawBitmap(afterResolutionBitmap, rightResolutionSrcRect, rightResolutionDstRect, bitmapPaint);
            }
        }

        // Two strips, each dpToPx(3) wide, on either side of the divider fade from a faint dark
        // color at the divider to transparent (color 0), giving the line a soft shadow.
        Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setDither(true);
        RectF gradient = new RectF(centerIconRect.centerX() - DensityUtils.dpToPx(3), 0, centerIconRect.centerX(), getMeasuredHeight());
        gradientPaint.setShader(new LinearGradient(gradient.right, 0, gradient.left, 0, Color.parseColor("#19000000"), 0, Shader.TileMode.MIRROR));
        canvas.drawRect(gradient, gradientPaint);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setDither(true);
        RectF gradient2 = new RectF(centerIconRect.centerX() + DensityUtils.dpToPx(3), 0, centerIconRect.centerX(), getMeasuredHeight());
        gradientPaint.setShader(new LinearGradient(gradient2.right, 0, gradient2.left, 0, Color.parseColor("#19000000"), 0, Shader.TileMode.MIRROR));
        canvas.drawRect(gradient2, gradientPaint);


        // The line is split at three quarters of viewHeight, the handle's center height. The upper
        // and lower parts use separate paints that layoutElements sets to the same color and
        // width.
        canvas.drawLine(centerIconRect.centerX(), 0, centerIconRect.centerX(), viewHeight * 3 / 4f, leftLinePaint);
        canvas.drawLine(centerIconRect.centerX(), viewHeight * 3 / 4f, centerIconRect.centerX(), getMeasuredHeight(), rightLinePaint);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setDither(true);
        // The circle behind the handle has a radius of half the icon width plus dpToPx(3). Without
        // the shadow flag it is drawn in the paint's default solid color instead of the radial
        // fade.
        float r = centerIconBitmap.getWidth() / 2f + DensityUtils.dpToPx(3);
        RadialGradient radialGradient = new RadialGradient(centerIconRect.centerX(), centerIconRect.centerY(), r, Color.LTGRAY, 0, Shader.TileMode.MIRROR);
        if (showCenterIconShadow) {
            gradientPaint.setShader(radialGradient);
        }
        canvas.drawCircle(centerIconRect.centerX(), centerIconRect.centerY(), r, gradientPaint);
        canvas.drawBitmap(centerIconBitmap, null, centerIconRect, bitmapPaint);


        // The hint bubble follows the handle because setCenterLinePosition moves tipRect along
        // with it.
        if (showTip) {
            canvas.drawBitmap(tipBitmap, null, tipRect, bitmapPaint);
            canvas.drawText(tipText, tipRect.centerX(), tipTextY, tipPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each measure pass redoes the whole layout, so a new measure puts the divider back at the
        // middle.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        layoutElements(viewWidth, viewHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only the x coordinate matters; the handle moves only horizontally.
        float x = event.getX();

        // Touches outside the handle's x range widened by touchSlop go to the default handling.
        if (x < centerIconRect.left - touchSlop || x > centerIconRect.right + touchSlop) {
            return super.onTouchEvent(event);
        }

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Widening the band on press keeps the drag captured even if the finger moves far
                // from the handle between moves.
                touchSlop = 5000;
                return true;
            case MotionEvent.ACTION_UP:
                // Releasing restores the normal 50 px band.
                touchSlop = 50;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (centerChangedListener != null) {
                    // The listener receives the raw finger x before the divider is moved.
                    centerChangedListener.OnOuterChanged(event.getX());
                }
                setCenterLinePosition(event.getX());
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnCenterChangedListener(OnCenterChangedListener centerChangedListener) {
        this.centerChangedListener = centerChangedListener;
    }

    public void setBeforeResolutionText(String text) {
        this.beforeResolutionBitmap = createTextBitmap(text);
        layoutElements(viewWidth, viewHeight);
    }

    public void setAfterResolutionText(String text) {
        this.afterResolutionBitmap = createTextBitmap(text);
        layoutElements(viewWidth, viewHeight);
    }

    /**
     * Moves the handle and the hint box so they center on x; the y values of both stay as
     * layoutElements set them. Example: width 1080, x 300, so centerLineOffset is 780 and the
     * handle spans 300 ± centerIconRadius. The hint box here uses a fixed half-width of
     * dpToPx(70), not the measured text width that layoutElements uses.
     */
    public void setCenterLinePosition(float x) {
        centerLinePos = (int) x;
        centerLineOffset = getMeasuredWidth() - centerLinePos;
        centerIconRect.set(
                getMeasuredWidth() - centerLineOffset - centerIconRadius,
                centerIconRect.top,
                getMeasuredWidth() - centerLineOffset + centerIconRadius,
                centerIconRect.bottom);
        int tipWidth = DensityUtils.dpToPx(70);
        int tipHeight = DensityUtils.dpToPx(25);
        tipRect.set(
                getMeasuredWidth() - centerLineOffset - tipWidth,
                getMeasuredHeight() * 3 / 4 - tipHeight - centerIconRadius * 3,
                getMeasuredWidth() - centerLineOffset + tipWidth,
                getMeasuredHeight() * 3 / 4 + tipHeight - centerIconRadius * 3
        );
        postInvalidate();
    }

    /**
     * Rebuilding the layout regenerates the right label from the new text; it also puts the
     * divider back at the middle.
     */
    public void setRightText(String text) {
        rightText = text;
        layoutElements(viewWidth, viewHeight);
        postInvalidate();
    }

    public void setIsNeedShowTip(boolean isNeedShowTip) {
        this.showTip = isNeedShowTip;
        invalidate();
    }

    public void setLeftText(String text) {
        leftText = text;
        layoutElements(viewWidth, viewHeight);
        postInvalidate();
    }

    /**
     * Changes only the field; the line paints pick up the new width the next time layoutElements
     * runs.
     */
    public void setCenterLineWidth(int dp) {
        centerLineWidth = DensityUtils.dpToPx(dp);
    }

    /**
     * Takes effect at the next redraw; this method does not invalidate.
     */
    public void setIsNeedShowText(boolean isNeedShowText) {
        this.showText = isNeedShowText;
    }

    public void setIsDrawResolution(boolean isDrawResolution) {
        this.drawResolution = isDrawResolution;
    }

    public void setCenterIconIsNeedShadow(boolean showShadow) {
        this.showCenterIconShadow = showShadow;
    }

    /**
     * The styled attributes at indices 2 and 3 must be bitmap drawables: the code casts them to
     * BitmapDrawable and calls getBitmap on the result. Line width, handle radius and padding
     * default to 2, 15 and 16 pixels. The top padding always equals the side padding.
     */
    public OuterLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OuterLayerView, 0, 0);

        Drawable drawable = a.getDrawable(2);
        centerIconBitmap = ((BitmapDrawable)drawable).getBitmap();

        leftText = getResources().getString(R.string.enhance_before);
        rightText = getResources().getString(R.string.enhance_after);

        // The hint bubble's background, stretched over tipRect when the hint is shown.
        drawable = a.getDrawable(3);
        tipBitmap = ((BitmapDrawable)drawable).getBitmap();

        centerLineWidth = a.getDimensionPixelSize(6, 2);
        centerLineColor = a.getColor(0, Color.WHITE);
        centerIconRadius = a.getDimensionPixelSize(5, 15);
        sidePadding = a.getDimensionPixelSize(1, 16);
        topPadding = sidePadding;
    }
}
