/*
 * Paints the overlay that sits over a before/after comparison. It draws label bitmaps clipped at a
 * vertical divider, optional resolution-text bitmaps below them, a soft shadow and line along the
 * divider, and an optional hint icon with text. Style attributes are read once in the constructor.
 * onMeasure calls layoutViews, which builds the label bitmaps, rects and paints and ends by
 * calling setCenterLinePosition, which moves the handle and hint rects to the divider. onDraw
 * takes the divider's x from handleRect.centerX() and needs every rect it uses to exist, so
 * layoutViews must have run first. Every text setter relays out and so resets the divider.
 */
package com.welvelix.photoeditor.ai.enhance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import android.support.v4.media.TextBuilderHelper;

import app.assets.DensityUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;


public class SimpleOuterLayerView extends AppCompatImageView {

    /**
     * Default hint text; layoutViews replaces it with the string resource.
     */
    public String tipText = "Move the slider!";
    /**
     * Field initialisers run after the superclass constructor, so getResources() is already
     * available here.
     */
    public String leftText = getResources().getString(R.string.explore_before);
    public String rightText = getResources().getString(R.string.explore_after);

    public final Bitmap tipIcon;
    public Bitmap beforeResolutionBitmap = null;
    public Bitmap afterResolutionBitmap = null;
    public float tipTextY;
    public Paint centerLinePaint;
    public Paint centerLinePaintSecond;
    public Paint tipTextPaint;
    public Paint bitmapPaint;
    /**
     * Divider x in pixels as last set by setCenterLinePosition.
     */
    public int centerLinePosition;
    /**
     * Distance from the divider to the right edge of the view (width minus centerLinePosition).
     */
    public int centerLineOffset;
    public int centerLineWidth;
    public Bitmap beforeLabelBitmap;
    public Bitmap afterLabelBitmap;
    /**
     * Horizontal inset of the text in the last label built by drawLabel. createTextBitmap reuses
     * it as side padding, so it is 0 until a label has been drawn.
     */
    public int textX;
    public final int centerLineColor;
    /**
     * Half the side length of the square handle rect, in pixels.
     */
    public final int handleRadius;
    public final int paddingStart;
    public final int paddingEnd;
    public Rect beforeLabelSrcRect;
    public Rect beforeLabelDstRect;
    public Rect afterLabelSrcRect;
    public Rect afterLabelDstRect;
    public Rect beforeResolutionSrcRect;
    public Rect beforeResolutionDstRect;
    public Rect afterResolutionSrcRect;
    public Rect afterResolutionDstRect;
    public Rect handleRect;
    public Rect tipRect;
    public int viewWidth;
    public int viewHeight;
    public boolean showTip = false;
    public boolean showText = true;
    public boolean showResolution  = false;

    public SimpleOuterLayerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SimpleOuterLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        // Attributes are read by their index within the styleable array. The fallbacks are a line
        // width of 2 px, white colour, a handle radius of 15 px and padding of 16 px.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OuterLayerView);
        // The icon attribute must be present and be a BitmapDrawable, because its bitmap is taken
        // without any check.
        tipIcon = ((BitmapDrawable) typedArray.getDrawable(3)).getBitmap();
        centerLineWidth = typedArray.getDimensionPixelSize(6, 2);
        centerLineColor = typedArray.getColor(0, Color.WHITE);
        handleRadius = typedArray.getDimensionPixelSize(5, 15);
        paddingStart = typedArray.getDimensionPixelSize(1, 16);
        // Both sides use the same padding, so the right label mirrors the left.
        paddingEnd = paddingStart;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        layoutViews(viewWidth, viewHeight);
    }

    public final void layoutViews(int viewWidth, int viewHeight) {
        int tipTextMarginTop = DensityUtils.dpToPx(25);

        // Both labels use the same background image with different text. If decoding fails,
        // drawLabel returns null and the size reads below throw.
        beforeLabelBitmap = drawLabel(BitmapFactory.decodeResource(getResources(), R.drawable.img_before_text), leftText);

        afterLabelBitmap = drawLabel(BitmapFactory.decodeResource(getResources(), R.drawable.img_before_text), rightText);

        beforeLabelSrcRect = new Rect(0, 0, beforeLabelBitmap.getWidth(), beforeLabelBitmap.getHeight());
        // A provisional destination rect; onDraw sets it again on every pass.
        beforeLabelDstRect = new Rect(0, paddingStart, beforeLabelBitmap.getWidth(), beforeLabelBitmap.getHeight());

        // Resolution rects are built only when their bitmaps exist, so they stay null until a
        // resolution text has been set and layout has run again.
        if (beforeResolutionBitmap != null) {
            beforeResolutionSrcRect = new Rect(0, beforeLabelSrcRect.bottom, beforeResolutionBitmap.getWidth(), beforeLabelSrcRect.bottom + beforeResolutionBitmap.getHeight());
            beforeResolutionDstRect = new Rect(0, paddingStart + beforeLabelDstRect.bottom, beforeResolutionBitmap.getWidth(), beforeLabelDstRect.bottom + beforeResolutionBitmap.getHeight());
        }

        afterLabelSrcRect = new Rect(0, 0, afterLabelBitmap.getWidth(), afterLabelBitmap.getHeight());
        // The after label is anchored at the top right. For example, a 1080 px view, a 200 px
        // label and padding of 16 give x 864..1064 and a top of 16.
        afterLabelDstRect = new Rect(viewWidth - afterLabelBitmap.getWidth() - paddingEnd, paddingEnd, viewWidth - paddingEnd, paddingEnd + afterLabelBitmap.getHeight());

        if (afterResolutionBitmap != null) {
            afterResolutionSrcRect = new Rect(0, afterLabelSrcRect.bottom, afterResolutionBitmap.getWidth(), afterLabelSrcRect.bottom + afterResolutionBitmap.getHeight());
            afterResolutionDstRect = new Rect(viewWidth - afterResolutionBitmap.getWidth() - paddingEnd, afterLabelDstRect.bottom + paddingEnd, viewWidth - paddingEnd, afterLabelDstRect.bottom + paddingEnd + afterResolutionBitmap.getHeight());
        }
        // Handle square centred horizontally at three-quarters of the height. For example,
        // 1080x1920 with a radius of 15 gives (525, 1425, 555, 1455). Its x is replaced by
        // setCenterLinePosition below.
        handleRect = new Rect(viewWidth / 2 - handleRadius, viewHeight * 3 / 4 - handleRadius, viewWidth / 2 + handleRadius, viewHeight * 3 / 4 + handleRadius);


        tipTextPaint = new Paint();
        tipTextPaint.setAntiAlias(true);
        tipTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tipTextPaint.setStrokeWidth(1);
        tipTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        tipTextPaint.setTextSize(40);
        tipTextPaint.setTextAlign(Paint.Align.CENTER);

        final String tipText = getResources().getString(R.string.tv_guide_move_slider);
        this.tipText = tipText;
        final int textWidth = (int) tipTextPaint.measureText(tipText);
        // tipRect's vertical extent and the text baseline tipTextY come from here. Its horizontal
        // extent is replaced by setCenterLinePosition with a span of ±70 dp.
        tipRect = new Rect(handleRect.centerX() - textWidth, getMeasuredHeight() * 3 / 4 - tipTextMarginTop - handleRadius * 3,
                handleRect.centerX() + textWidth, getMeasuredHeight() * 3 / 4 + tipTextMarginTop - handleRadius * 3);
        tipTextY = tipRect.centerY();

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setDither(true);
        bitmapPaint.setColor(Color.parseColor("#989898"));

        centerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerLinePaint.setDither(true);
        centerLinePaint.setColor(centerLineColor);
        centerLinePaint.setStrokeWidth(centerLineWidth);

        centerLinePaintSecond = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerLinePaintSecond.setDither(true);
        centerLinePaintSecond.setColor(centerLineColor);
        centerLinePaintSecond.setStrokeWidth(centerLineWidth);

        centerLinePosition = viewWidth / 2;
        centerLineOffset = viewHeight / 2;

        // Passing 0 puts the divider at the left edge (x = 0), so every layout pass leaves it
        // there until the caller sets a new position. This call must come after handleRect and
        // tipRect are created, because it reads and sets them.
        setCenterLinePosition(0);
    }

    /**
     * Stretches the background so it is the text width plus 24 dp wide and the text height plus 12
     * dp tall, then centres the text on it. For example, with 72 px and 36 px paddings, a 100x40
     * text and a 50x20 background give scales of 3.44 and 3.8, producing about 172x76. A null
     * background returns null.
     */
    public final Bitmap drawLabel(Bitmap bitmap, String text) {
        if (bitmap == null) {
            return null;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(DensityUtils.dpToPx(15));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#FFFFFFFF"));

        Paint.FontMetrics fm = paint.getFontMetrics();

        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        float textWidth = paint.measureText(text);
        float textHeight = fm.descent - fm.ascent;
        float width = DensityUtils.dpToPx(24);
        float height = DensityUtils.dpToPx(12);

        int bitmapWidth = bitmapCopy.getWidth();
        int bitmapHeight = bitmapCopy.getHeight();
        float scaleX = (textWidth + width) / bitmapWidth;
        float scaleY = (textHeight + height) / bitmapHeight;

        Matrix scaleMatrix = TextBuilderHelper.createScaleMatrix(scaleX, scaleY);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmapCopy, 0, 0,
                bitmapCopy.getWidth(), bitmapCopy.getHeight(), scaleMatrix, false);


        Canvas canvasShadow = new Canvas(scaledBitmap);
        Paint bitmapPaint = new Paint();
        // The copy is drawn again through the same matrix onto the scaled bitmap before the text
        // is added.
        canvasShadow.drawBitmap(bitmapCopy, scaleMatrix, bitmapPaint);

        Canvas canvas = new Canvas(scaledBitmap);

        // Half the bitmap height plus the offset that puts the middle of the font's top-to-bottom
        // box on that centre line.
        float baseline = (scaledBitmap.getHeight() / 2f) + ((fm.bottom - fm.top) / 2f - fm.bottom);
        // Stored in the field so that createTextBitmap pads its text by the same amount.
        textX = (int) ((scaledBitmap.getWidth() - paint.measureText(text)) / 2f);
        canvas.drawText(text, textX, baseline, paint);
        return scaledBitmap;
    }

    /**
     * Both labels are clipped at the divider x. The before label shows only the part left of the
     * divider, and the after label only the part right of it. For example, with padding 16, a 200
     * px label and the divider at 100, the before source is 0..84 and its destination is 16..100.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showText) {
            int labelBottom = paddingStart + beforeLabelBitmap.getHeight();
            int measuredWidth = handleRect.centerX();
            beforeLabelSrcRect.set(0, 0, measuredWidth - paddingStart, beforeLabelBitmap.getHeight());
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // On Android 9 and lower, the right edge is capped at the label's end, so the
                // destination is never wider than the label.
                if (measuredWidth > paddingStart + beforeLabelBitmap.getWidth()) {
                    measuredWidth = paddingStart + beforeLabelBitmap.getWidth();
                }
            }
            beforeLabelDstRect.set(paddingStart, paddingStart, measuredWidth, labelBottom);
            canvas.drawBitmap(beforeLabelBitmap, beforeLabelSrcRect, beforeLabelDstRect, bitmapPaint);

            int labelBottom2 = paddingEnd + afterLabelBitmap.getHeight();
            int start2 = getMeasuredWidth() - paddingEnd - afterLabelBitmap.getWidth();
            int end2 = afterLabelDstRect.right;
            // The source starts where the divider falls inside the label. For example, with the
            // label starting at 864 and the divider at 900, the source starts at 36 and, on
            // Android 9 and lower, the destination is 900..1064.
            afterLabelSrcRect.set(handleRect.centerX() - start2, afterLabelSrcRect.top, afterLabelSrcRect.right, afterLabelSrcRect.bottom);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                afterLabelDstRect.set(Math.max(handleRect.centerX(), start2), paddingEnd, end2, labelBottom2);
            } else {
                afterLabelDstRect.set(handleRect.centerX(), paddingEnd, end2, labelBottom2);
            }
            canvas.drawBitmap(afterLabelBitmap, afterLabelSrcRect, afterLabelDstRect, bitmapPaint);

            bitmapPaint.setAlpha(255);
        }

        // Resolution text is drawn only when the flag is set and both bitmaps exist. It sits 4 dp
        // below each label and is clipped at the divider the same way as the labels.
        if (showResolution) {
            if (beforeResolutionBitmap != null && afterResolutionBitmap != null) {
                int measuredWidth2 = handleRect.centerX();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (measuredWidth2 > paddingStart + beforeResolutionBitmap.getWidth()) {
                        measuredWidth2 = paddingStart + beforeResolutionBitmap.getWidth();
                    }
                }
                beforeResolutionSrcRect.set(0, 0, measuredWidth2- paddingStart, beforeResolutionBitmap.getHeight());
                beforeResolutionDstRect.set(paddingStart, beforeLabelDstRect.bottom + DensityUtils.dpToPx(4), measuredWidth2, beforeLabelDstRect.bottom + DensityUtils.dpToPx(4) + beforeResolutionBitmap.getHeight());
                // Needed because this rect exists only if the after bitmap was present during the
                // last layout pass.
                if (afterResolutionSrcRect != null) {
                    int top = afterLabelDstRect.bottom + DensityUtils.dpToPx(4);
                    int bottom = top + afterResolutionBitmap.getHeight();
                    int start = viewWidth - paddingEnd - afterResolutionBitmap.getWidth();
                    int end = viewWidth - paddingEnd;
                    afterResolutionSrcRect.set(handleRect.centerX() - start, 0, afterResolutionBitmap.getWidth(), afterResolutionBitmap.getHeight());
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        afterResolutionDstRect.set(Math.max(handleRect.centerX(), start), top, end, bottom);
                    } else {
                        afterResolutionDstRect.set(handleRect.centerX(), top, end, bottom);
                    }
                }
                canvas.drawBitmap(beforeResolutionBitmap, beforeResolutionSrcRect, beforeResolutionDstRect, bitmapPaint);
                canvas.drawBitmap(afterResolutionBitmap, afterResolutionSrcRect, afterResolutionDstRect, bitmapPaint);
            }
        }

        //draw shadow
        Paint shadowLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowLeftPaint.setDither(true);
        // Each shadow is a 3 dp horizontal gradient from semi-transparent black at the divider to
        // transparent.
        int left1 = handleRect.centerX() - DensityUtils.dpToPx(3);
        int right1 = handleRect.centerX();
        LinearGradient linearGradientLeft = new LinearGradient(right1, 0, left1, 0, Color.parseColor("#19000000"), Color.TRANSPARENT, Shader.TileMode.MIRROR);
        shadowLeftPaint.setShader(linearGradientLeft);
        canvas.drawRect(new RectF(left1, 0, right1, getMeasuredHeight()),shadowLeftPaint);

        Paint shadowRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowRightPaint.setDither(true);
        int right2 = handleRect.centerX() + DensityUtils.dpToPx(3);
        int left2 = handleRect.centerX();
        LinearGradient linearGradientRight = new LinearGradient(left2, 0, right2, 0, Color.parseColor("#19000000"), Color.TRANSPARENT, Shader.TileMode.MIRROR);
        shadowRightPaint.setShader(linearGradientRight);
        canvas.drawRect(new RectF(right2, 0, left2, getMeasuredHeight()),shadowRightPaint);

        //draw center line
        canvas.drawLine(handleRect.centerX(), 0, handleRect.centerX(), viewHeight * 3 / 4.0f, centerLinePaint);
        canvas.drawLine(handleRect.centerX(), viewHeight * 3 / 4.0f, handleRect.centerX(), getMeasuredHeight(), centerLinePaintSecond);

        if (showTip) {
            // The icon is stretched to fill tipRect. The text is centred horizontally on tipRect
            // with its baseline at tipTextY.
            canvas.drawBitmap(tipIcon, null, tipRect, bitmapPaint);
            canvas.drawText(tipText, tipRect.centerX(), tipTextY, tipTextPaint);
        }
    }

    /**
     * Builds a bitmap exactly one text line tall, with textX of padding on each side. For example,
     * textX 36 and a 120 px text give a width of 192. Because Bitmap.createBitmap rejects a zero
     * width, an empty string needs a nonzero textX.
     */
    public final Bitmap createTextBitmap(String text) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(DensityUtils.dpToPx(12));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        // The black shadow layer keeps the white text readable over light image areas.
        paint.setShadowLayer(5, 0, 0, Color.BLACK);

        Paint.FontMetrics fm = paint.getFontMetrics();
        int textWidth = (int) paint.measureText(text);

        int bitWidth = textX * 2 + textWidth;
        int bitHeight = (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
        Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        float baseline = (bitmap.getHeight() / 2f) + ((fm.bottom - fm.top) / 2f - fm.bottom);
        canvas.drawText(text, textX, baseline, paint);
        return bitmap;
    }

    public void setCenterLineWidth(int centerLineWidth) {
        // Converted from dp to pixels. The paints already built keep their old stroke width until
        // layoutViews runs again.
        this.centerLineWidth = DensityUtils.dpToPx(centerLineWidth);
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        // Relayout rebuilds both labels, and through setCenterLinePosition(0) it also moves the
        // divider back to the left edge.
        layoutViews(viewWidth, viewHeight);
        postInvalidate();
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        layoutViews(viewWidth, viewHeight);
        postInvalidate();
    }

    /**
     * The argument is truncated to a whole pixel x: 540.7 becomes 540. Because offset = width -
     * 540, width - offset gives back 540, so the handle spans 540 ± handleRadius and the hint
     * spans 540 ± 70 dp. handleRect and tipRect must already exist.
     */
    public void setCenterLinePosition(float percent) {
        centerLinePosition = (int) percent;
        centerLineOffset = getMeasuredWidth() - centerLinePosition;

        int handleLeft = getMeasuredWidth() - centerLineOffset - handleRadius;
        int handleY = handleRect.top;
        int handleRight = getMeasuredWidth() - centerLineOffset + handleRadius;
        int handleBottom = handleRect.bottom;
        handleRect.set(handleLeft, handleY, handleRight, handleBottom);

        int tipHalfWidth = DensityUtils.dpToPx(70);
        int tipTextMarginTop = DensityUtils.dpToPx(25);
        int tipLeft = getMeasuredWidth() - centerLineOffset - tipHalfWidth;
        int tipTop = getMeasuredHeight() * 3 / 4 - tipTextMarginTop - handleRadius * 3;
        int tipRight = getMeasuredWidth() - centerLineOffset + tipHalfWidth;
        int tipBottom = getMeasuredHeight() * 3 / 4 + tipTextMarginTop - handleRadius * 3;
        tipRect.set(tipLeft, tipTop, tipRight, tipBottom);

        postInvalidate();
    }

    public void setOnCenterChangedListener(SimpleOuterLayerView.OnCenterChangedListener onCenterChangedListener) {
    }

    public void setIsNeedShowTip(boolean showTip) {
        this.showTip = showTip;
        // invalidate() must be called on the UI thread, unlike postInvalidate() used by the other
        // setters.
        this.invalidate();
    }

    public void setIsNeedShowText(boolean showText) {
        // Does not redraw; the new value takes effect on the next draw.
        this.showText = showText;
    }

    public void setIsDrawResolution(boolean showResolution) {
        this.showResolution = showResolution;
    }

    public interface OnCenterChangedListener {
    }

    /**
     * Builds the text bitmap, then relays out so the resolution rects are created; like every
     * relayout, this resets the divider to the left edge.
     */
    public void setBeforeResolutionText(String resolutionText) {
        this.beforeResolutionBitmap = createTextBitmap(resolutionText);
        layoutViews(viewWidth, viewHeight);
    }

    public void setAfterResolutionText(String resolutionText) {
        this.afterResolutionBitmap = createTextBitmap(resolutionText);
        layoutViews(viewWidth, viewHeight);
    }
}
