/*
 * Renders a text sticker: the string is laid out with StaticLayout, optionally inside fixed
 * TextBoundsInfo boxes, and drawn over an optional background image or color plus an optional
 * contrasting outline. updateLayout picks horizontal or one-character-per-line text, builds
 * layouts, and derives stickerWidth and stickerHeight. refresh reruns that layout, rebuilds the
 * corner and center points and the bitmaps, then reapplies the transform, while drawContent paints
 * everything through the inherited matrix. When bounds are set, buildLayout shrinks the text size
 * step by step and finally clips characters until the text fits.
 */
package com.welvelix.photoeditor.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.image.BitmapUtils2;
import app.core.editor.main.ui.edit.text.model.TextBgType;
import app.core.editor.main.ui.edit.text.model.TextBoundsInfo;
import app.assets.DensityUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

@SuppressLint("ViewConstructor")
public class TextSticker extends Sticker {

    public String textSourceGuid;
    /**
     * Alpha applied to the color background on each draw; 255 is fully opaque.
     */
    public int textBgAlpha = 255;
    public int textBgPosition = -1;
    public String verticalText;
    public String textContent;
    public String textCache;
    public TextPaint textPaint;
    public TextPaint outlinePaint;
    public Paint strokePaint;
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;
    public Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;
    public Drawable textColorBg;
    public Drawable backgroundDrawable;
    public TextBgType textBgType = TextBgType.SOLID;
    public TextBoundsInfo textBounds;
    /**
     * Set to request one background resize on the next draw; drawContent clears it after resizing.
     */
    public boolean boundsDirty;
    public boolean textBold;
    public float textLineSpacing;
    public boolean outlineEnabled;
    public TextOrientation textOrientation = TextOrientation.HORIZONTAL;

    public TextSticker(Context context, String text, int targetWidth, int targetHeight) {
        super(context);
        this.textContent = text;
        // Null or empty input is stored as "" so later splitting and measuring never see null.
        if(TextUtils.isEmpty(this.textContent)){
            this.textContent = "";
        }
        // Computed here so both the horizontal and vertical forms are ready before the canvas is
        // set up.
        verticalText = toVerticalText(this.textContent);
        initCanvas(context, targetWidth, targetHeight);
    }

    public final String toVerticalText(String text) {
        if (text == null) {
            return null;
        }
        char[] charArray = text.toCharArray();
        StringBuilder tmp = new StringBuilder();
        for (char c : charArray) {
            // Each character is followed by a newline, so "ab" becomes "a\nb\n" and lays out as
            // one character per line.
            tmp.append(c).append('\n');
        }
        return tmp.toString();
    }

    @Override
    public void drawContent(Canvas canvas, boolean showBorder) {
        // draw background color or image
        if (backgroundDrawable != null) {
            canvas.save();
            // The background drawable is resized only when flagged, to the full bounds box
            // including padding.
            if (boundsDirty) {
                boundsDirty = false;

                Rect rect = new Rect(0, 0, textBounds.width, textBounds.height);
                backgroundDrawable.setBounds(rect);
            }

            canvas.concat(matrix);
            backgroundDrawable.draw(canvas);
            canvas.restore();
        } else if (textColorBg != null) {
            canvas.save();
            // A color background covers only the text layout's area, not the padding box.
            Rect rect = new Rect(0, 0, textLayout.getWidth(), textLayout.getHeight());
            textColorBg.setAlpha(textBgAlpha);
            textColorBg.setBounds(rect);
            canvas.concat(matrix);
            textColorBg.draw(canvas);
            canvas.restore();

        }
        // draw border
        if (backgroundDrawable != null && showBorder) {
            canvas.save();
            Matrix concatMatrix = new Matrix();
            // The dashed border is inset by the padding, outlining only the inner text area.
            concatMatrix.postTranslate(textBounds.paddingLeft, textBounds.paddingTop);

            int width = (int) Math.floor(textBounds.width - textBounds.paddingLeft - textBounds.paddingRight);
            int height = (int) Math.floor(textBounds.height - textBounds.paddingTop - textBounds.paddingBottom);
            Rect rect = new Rect(0, 0, width, height);
            concatMatrix.postConcat(matrix);
            canvas.concat(concatMatrix);
            canvas.drawRect(rect, strokePaint);
            canvas.restore();
        }

        // draw text and outline
        canvas.save();
        // align text vertically inside the bounds
        if (textBounds != null) {
            Matrix concatMatrix = new Matrix();
            concatMatrix.postTranslate(textBounds.paddingLeft, textBounds.paddingTop);

            Rect rect = new Rect();
            String text = textLayout.getText().toString();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            int height = (int) Math.floor(textBounds.height - textBounds.paddingTop - textBounds.paddingBottom);
            // Centers the layout vertically in the inner area: inner height 200-20-20=160 with
            // layout height 100 gives a downward shift of 80-50=30.
            concatMatrix.postTranslate(0, height / 2f - textLayout.getHeight() / 2f);
            concatMatrix.postConcat(matrix);
            canvas.concat(concatMatrix);
        } else {
            canvas.concat(matrix);
        }

        textLayout.draw(canvas);

        if (outlineEnabled && outlineLayout != null) {
            // Drawn after the fill so the stroke outline sits on top of the glyphs.
            outlineLayout.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void initPaints() {
        super.initPaints();
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_sticker_text_size));
        textPaint.setColor(Color.WHITE);

        // Starts as a copy of the text paint; updateLayout replaces it whenever the outline is
        // enabled.
        outlinePaint = new TextPaint(textPaint);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(1f));
        // Dashed border with 4 dp dashes and 2 dp gaps, 1 dp wide.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4f), DensityUtils.dpToPx(2f)}, 0f));
        strokePaint.setColor(Color.parseColor("#FFC0C3C8"));
    }

    @Override
    public void initContent() {
        updateLayout();
        createBitmaps();
    }

    @Override
    public boolean hasEditIcon() {
        return true;
    }

    @Override
    public boolean hasDeleteIcon() {
        return true;
    }

    @Override
    public boolean hasScaleIcon() {
        return true;
    }

    @Override
    public boolean hasMirrorIcon() {
        return false;
    }

    public void refresh() {
        updateLayout();
        float halfWidth = stickerWidth / 2f;
        float halfHeight = stickerHeight / 2f;
        float[] tmp = new float[10];
        // Corner points in order top-left, top-right, bottom-right, bottom-left, followed by the
        // center, as x,y pairs.
        tmp[0] = 0;
        tmp[1] = 0;
        tmp[2] = stickerWidth;
        tmp[3] = 0;
        tmp[4] = stickerWidth;
        tmp[5] = stickerHeight;
        tmp[6] = 0;
        tmp[7] = stickerHeight;
        tmp[8] = halfWidth;
        tmp[9] = halfHeight;
        originalPoints = tmp;
        // The initial angle is measured between the bottom-right corner and the center, using
        // integer halves of the size.
        initialAngle = angleBetween(new Point(stickerWidth, stickerHeight),
                new Point(stickerWidth / 2, stickerHeight / 2));
        createBitmaps();
        // Points and bitmaps are rebuilt before the transform is reapplied to the new size.
        applyMatrix();
    }

    public final StaticLayout buildLayout(String text, TextPaint textPaint, Layout.Alignment alignment,
                                     float spacing, int width) {
        StaticLayout layout;
        if (textBounds != null) {
            final int mLineCount = textBounds.maxLines;
            int mTextSizeStart = textBounds.maxTextSize;
            int mTextSizeEnd = textBounds.minTextSize;
            int w = (int) Math.floor(textBounds.width - textBounds.paddingLeft - textBounds.paddingRight);
            int h = (int) Math.floor(textBounds.height - textBounds.paddingTop - textBounds.paddingBottom);

            // Adjust text size to fit in the textBounds
            float textSize = mTextSizeStart;
            // Starting at maxTextSize, the size drops by 0.5 until the text fits both maxLines and
            // the inner height or the size reaches minTextSize; with max 30 and min 20, up to 20
            // layouts are tried.
            do {
                textPaint.setTextSize(textSize);
                layout = new StaticLayout(text, textPaint, w, alignment, 1.0f, spacing, false);
                textSize = textSize - 0.5f;
            } while (textSize > mTextSizeEnd && (layout.getLineCount() > mLineCount || layout.getHeight() > h));

            // Clip the text if it still doesn't fit when
            // text size reached the smallest allowed
            if (textSize <= mTextSizeEnd && layout.getLineCount() > mLineCount) {
                // Only an excess of lines triggers clipping; characters are removed from the end
                // until the line count fits, then one more is dropped.
                int endPos = text.length();
                do {
                    endPos--;
                } while (new StaticLayout(text.substring(0, endPos), textPaint, w, alignment,
                        1.0f, spacing, false).getLineCount() > mLineCount);
                endPos--;
                text = text.substring(0, endPos);
                layout = new StaticLayout(text, textPaint, w, alignment, 1.0f, spacing, false);
            }
        } else {
            // Without bounds, the alignment and spacing fields are used instead of the arguments,
            // with font padding included.
            layout = new StaticLayout(text, textPaint, width, textAlign, 1f, textLineSpacing, true);
        }
        return layout;
    }

    public final void createBitmaps() {
        Bitmap[] bitmaps = new Bitmap[3];
        bitmaps[0] = currentBitmap;
        bitmaps[1] = originalBitmap;
        bitmaps[2] = flippedBitmap;

        for (Bitmap bitmap : bitmaps) {
            // All three previous bitmaps are recycled before new ones are allocated.
            BitmapUtils2.recycleBitmap(bitmap);
        }
        if (textBounds != null) {
            // With bounds, the bitmap matches the inner area, that is the sticker size minus
            // padding on each side.
            currentBitmap = Bitmap.createBitmap(stickerWidth - textBounds.paddingLeft - textBounds.paddingRight,
                    stickerHeight - textBounds.paddingTop - textBounds.paddingBottom, Bitmap.Config.ARGB_8888);
        } else {
            currentBitmap = Bitmap.createBitmap(stickerWidth, stickerHeight, Bitmap.Config.ARGB_8888);
        }
        // Original and current refer to the same bitmap object.
        originalBitmap = currentBitmap;
        Matrix matrix = new Matrix();
        // Scaling x by -1 produces a horizontally mirrored copy, created only when bounds are set.
        matrix.postScale(-1, 1);
        if (textBounds != null) {
            flippedBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
                    stickerWidth - textBounds.paddingLeft - textBounds.paddingRight,
                    stickerHeight - textBounds.paddingTop - textBounds.paddingBottom,
                    matrix, true);
        }
    }

    public final void updateLayout() {
        String text = textOrientation == TextOrientation.VERTICAL ? verticalText : textContent;
        String[] lines = text.split("\\n");
        // The layout width starts at 100 px and widens to the widest measured line: lines of 80
        // and 150 px give 150.
        int layoutWidth = 100;
        for (final String line : lines) {
            float txtWidth = textPaint.measureText(line);
            layoutWidth = (int) Math.max(txtWidth, layoutWidth);
        }
        textLayout = buildLayout(text, textPaint, textAlign, textLineSpacing, layoutWidth);
        if (outlineEnabled) {
            outlinePaint = new TextPaint(textPaint);
            // The outline contrasts with the fill: black around white text, white around any other
            // color, stroked 2 px wide.
            if (textPaint.getColor() == Color.WHITE) {
                outlinePaint.setColor(Color.BLACK);
            } else {
                outlinePaint.setColor(Color.WHITE);
            }
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(2);
            outlineLayout = buildLayout(text, outlinePaint, textAlign, textLineSpacing, layoutWidth);
        }

        int width = textLayout.getWidth();
        int height = textLayout.getHeight();

        if (textBounds != null) {
            // Fixed bounds override the measured layout size.
            width = textBounds.width;
            height = textBounds.height;
        }

        // The sticker is never smaller than 100 by 40 px.
        stickerWidth = Math.max(width, 100);
        stickerHeight = Math.max(height, 40);
    }

    public TextSticker setTextContent(String text) {
        // Only the strings are updated; the layout and bitmaps change after refresh or another
        // updateLayout call.
        this.textContent = text;
        this.verticalText = toVerticalText(textContent);
        return this;
    }

    public String getTextContent() {
        return textContent;
    }

    public int getTextColor() {
        // Color, alpha, typeface and letter spacing are read straight from the text paint rather
        // than from separate fields.
        return textPaint.getColor();
    }

    public int getTextAlpha() {
        return textPaint.getAlpha();
    }

    public int getTextBgAlpha() {
        return textBgAlpha;
    }

    public int getTextBgPosition() {
        return textBgPosition;
    }

    public Typeface getTextTypeface() {
        return textPaint.getTypeface();
    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public TextBgType getTextBgType() {
        return textBgType;
    }

    public Drawable getTextColorBg() {
        return textColorBg;
    }

    public float getTextCharSpacing() {
        return textPaint.getLetterSpacing();
    }

    public float getTextLineSpacing() {
        return textLineSpacing;
    }

    public String getTextSourceGuid() {
        return textSourceGuid;
    }

    public void setTextSourceGuid(String textSourceGuid) {
        this.textSourceGuid = textSourceGuid;
    }
    public enum TextOrientation {
        VERTICAL, HORIZONTAL
    }
}
