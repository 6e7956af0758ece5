/*
 * Text item for posters that turns textContent into a StaticLayout, draws it over an optional
 * colored or watermark background and can add a contrasting outline. updateTransform is the entry
 * point: it calls updateLayouts to build the layouts and size the item, rebuilds the corner and
 * centre points, renders the text into a fresh bitmap with createBitmaps, and maps the points
 * through touchMatrix and handleMatrix. When textWatermarkData is set it takes over sizing: text
 * is fitted into the watermark box minus its padding and drawn vertically centred there.
 * textPaint2 is shared by layout building and drawing, so initPaints must create it before any
 * layout is built.
 */
package com.welvelix.photoeditor.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;
import com.welvelix.photoeditor.poster.model.TextArrangeType;

import app.assets.DensityUtils;

public final class TextPosterItem extends PosterItemView {

    public static final int DEFAULT_INDEX2 = 0;

    /**
     * Read only when initPaints creates textPaint2; in this class, later size changes reach the
     * paint only through buildLayout in watermark mode.
     */
    public float textSize;
    public int textColor;
    public Drawable textColorBg;
    /**
     * 文字排列方式，水平或垂直
     */
    public TextArrangeType textArrangeType;
    /**
     * 字体
     */
    public FontDataItem fontDataItem;

    public String textFontGuid;
    public int textColorPosition;
    public boolean strokeEnabled;
    public StaticLayout textLayout;
    /**
     * Built only while strokeEnabled is true when updateLayouts runs, and drawn over textLayout.
     */
    public StaticLayout outlineLayout;
    public TextPaint textPaint2;
    public TextPaint outlinePaint;
    public boolean dashedBorder;
    /** Set when the poster template gives the text a shadow layer. */
    public boolean hasShadow;
    /** The largest pinch distance the text may be scaled to. */
    public float maxDistance;
    public String textContent;
    /**
     * updateLayouts lays this out in place of textContent when textArrangeType is VERTICAL.
     */
    public String verticalTextContent;
    public String alternateTextContent;

    public int textBgAlpha;
    public TextBgType textBgType;
    public Layout.Alignment textAlign;
    public float textLineSpacing;
    public int textBgPosition;
    /**
     * Dashed 1 dp stroke that outlines the padded inner box of a watermark.
     */
    public Paint textFramePaint;
    public boolean letterSpacingFlag;
    //水印背景
    public Drawable textWatermarkBg;
    /**
     * When true, the next drawContent resizes textWatermarkBg to the watermark width and height
     * and clears the flag.
     */
    public boolean boundsDirty;
    public TextWatermarkData textWatermarkData;
    //水印内容类别
    public int textWatermarkContentSelectedIndex;
    //水印标题的类别
    public int textWatermarkTitleSelectedIndex;

    public TextPosterItem(Context context) {
        super(context);

    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public float getTextLineSpacing() {
        return textLineSpacing;
    }

    public int getTextBgAlpha() {
        return textBgAlpha;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Backgrounds are drawn in touchMatrix space like the text, and the watermark background
        // takes precedence over textColorBg.
        if (textWatermarkBg != null) {
            canvas.save();
            if (boundsDirty) {
                boundsDirty = false;
                Rect rect = new Rect(0, 0, textWatermarkData.getWidth(), textWatermarkData.getHeight());
                textWatermarkBg.setBounds(rect);
            }

            canvas.concat(touchMatrix);
            textWatermarkBg.draw(canvas);

            canvas.restore();
        } else if (textColorBg != null) {
            canvas.save();

            Rect rect = new Rect(0, 0, textLayout.getWidth(), textLayout.getHeight());
            // Alpha and bounds are reapplied on every frame, so changes to textBgAlpha and
            // relayouts show without extra calls.
            textColorBg.setAlpha(textBgAlpha);
            textColorBg.setBounds(rect);

            canvas.concat(touchMatrix);

            textColorBg.draw(canvas);

            canvas.restore();
        }
        //绘制水印背景滚动框
        if (textWatermarkBg != null) {
            canvas.save();
            Matrix matrix = new Matrix();
            // The translate comes before touchMatrix, so the padding inset is in item units and is
            // scaled and rotated with the item; for example, width 300 with left and right padding
            // 20 gives a frame 260 wide.
            matrix.postTranslate(textWatermarkData.getPaddingLeft(), textWatermarkData.getPaddingTop());
            int rectWidth = (int) Math.floor(textWatermarkData.getWidth() - textWatermarkData.getPaddingLeft() - textWatermarkData.getPaddingRight());
            int rectHeight = (int) Math.floor(textWatermarkData.getHeight() - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom());
            Rect rect = new Rect(0, 0, rectWidth, rectHeight);
            matrix.postConcat(touchMatrix);
            canvas.concat(matrix);

            canvas.drawRect(rect, textFramePaint);
            canvas.restore();
        }
        canvas.save();

        if (textWatermarkData != null) {
            Matrix matrix = new Matrix();
            matrix.postTranslate(textWatermarkData.getPaddingLeft(), textWatermarkData.getPaddingTop());
            Rect rect = new Rect();
            String text = textLayout.getText().toString();
            textPaint2.getTextBounds(text, 0, text.length(), rect);
            int rectHeight = (int) Math.floor(textWatermarkData.getHeight() - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom());
            // Centres the layout vertically in the inner box: an inner height of 100 and a layout
            // height of 40 shift it down by 30.
            matrix.postTranslate(0, rectHeight / 2f - textLayout.getHeight() / 2f);

            matrix.postConcat(touchMatrix);
            canvas.concat(matrix);
        } else {
            canvas.concat(touchMatrix);
        }
        textLayout.draw(canvas);

        // Drawn after textLayout under the same transform, so the stroke sits on top of the fill.
        if (strokeEnabled && outlineLayout != null) {

            outlineLayout.draw(canvas);
        }

        canvas.restore();
    }

    public FontDataItem getFontDataItem() {
        return fontDataItem;
    }

    /**
     * Expects textPaint2 to exist; only the guid and typeface change here, and textLayout keeps
     * the line breaks from the last updateLayouts.
     */
    public void setFontDataItem(FontDataItem fontDataItem) {
        this.fontDataItem = fontDataItem;
        setTextFontGuid(fontDataItem.getGuid());
        Typeface typeface = fontDataItem.getTypeface();
        this.textPaint2.setTypeface(typeface);
    }

    @Override
    public PhotoType getPhotoType() {
        return PhotoType.TEXT_MODIFY;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextColorPosition() {
        return textColorPosition;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextAlpha() {
        // Alpha, typeface and letter spacing are read from textPaint2, not kept in fields.
        return textPaint2.getAlpha();
    }

    public TextBgType getTextBgType() {
        return textBgType;
    }

    public Typeface getTextTypeface() {
        return textPaint2.getTypeface();
    }

    public Drawable getTextColorBg() {
        return textColorBg;
    }

    public String getTextContent() {
        return textContent;
    }

    /**
     * 获取当前的文字间距
     *
     * @return the text char spacing
     */
    public float getTextCharSpacing() {
        return textPaint2.getLetterSpacing();
    }

    public String getTextFontGuid() {
        return textFontGuid;
    }

    public void setTextFontGuid(String textFontGuid) {
        this.textFontGuid = textFontGuid;
    }

    public int getTextBgPosition() {
        return textBgPosition;
    }

    public TextArrangeType getTextArrangeType() {
        return textArrangeType;
    }

    @Override
    public final boolean hasMoveHandle() {
        return false;
    }

    @Override
    public final boolean hasEnlargeHandle() {
        return false;
    }

    @Override
    public final boolean hasDeleteHandle() {
        return true;
    }

    @Override
    public final boolean hasEditHandle() {
        return true;
    }

    @Override
    public final boolean hasScaleHandle() {
        return true;
    }

    @Override
    public final boolean hasMirrorHandle() {
        return false;
    }

    @Override
    public final void initPaints() {
        super.initPaints();

        // A fresh paint on each call, starting bold and white at textSize; outlinePaint starts as
        // a copy and is replaced in updateLayouts when stroke is on.
        textPaint2 = new TextPaint();
        textPaint2.setAntiAlias(true);
        textPaint2.setDither(true);
        textPaint2.setFilterBitmap(true);
        textPaint2.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint2.setTextSize(textSize);

        textColor = Color.WHITE;
        textPaint2.setColor(Color.WHITE);

        outlinePaint = new TextPaint(textPaint2);

        borderPaint.setPathEffect(new DashPathEffect(new float[]{ DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(2.0f)}, 0.0f));

        textFramePaint = new Paint();
        textFramePaint.setStyle(Paint.Style.STROKE);
        textFramePaint.setAntiAlias(true);
        textFramePaint.setStrokeWidth(DensityUtils.dpToPx(1.0f));
        textFramePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(2.0f)}, 0.0f));
        textFramePaint.setColor(Color.parseColor("#FFC0C3C8"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after the base drawing, using the inherited textPaint rather than textPaint2.
        if (dashedBorder) {
            canvas.drawPath(borderPath, textPaint);
        }

    }

    public float getTextScaleValue() {
        return getScaleValue();
    }

    public Drawable getTextWatermarkBg() {
        return textWatermarkBg;
    }

    public void setTextWatermarkBg(Drawable textWatermarkBg) {
        this.textWatermarkBg = textWatermarkBg;
    }

    public TextWatermarkData getTextWatermarkData() {
        return textWatermarkData;
    }

    public int getTextWatermarkContentSelectedIndex() {
        return textWatermarkContentSelectedIndex;
    }

    public void setTextWatermarkContentSelectedIndex(int textWatermarkContentSelectedIndex) {
        this.textWatermarkContentSelectedIndex = textWatermarkContentSelectedIndex;
    }

    public int getTextWatermarkTitleSelectedIndex() {
        return textWatermarkTitleSelectedIndex;
    }

    public void setTextWatermarkTitleSelectedIndex(int textWatermarkTitleSelectedIndex) {
        this.textWatermarkTitleSelectedIndex = textWatermarkTitleSelectedIndex;
    }

    /**
     * 添加换行符，实现垂直显示。
     */
    public static String insertNewlines(String text) {
        if (text == null) {
            return null;
        }
        char[] temp = text.toCharArray();
        StringBuilder builder = new StringBuilder();
        // 追加字符，\n分割
        for (char c : temp) {
            builder.append(c);
            builder.append('\n');
        }
        //添加换行符，实现垂直显示。
        return builder.toString();
    }

    /**
     * Works in two modes. With textWatermarkData, it fits the text into the padded box by
     * shrinking the passed paint's size and returns a layout without padding that uses the
     * alignment and lineSpacing arguments. Without it, it wraps at maxWidth using the textAlign
     * and textLineSpacing fields and includes padding. In watermark mode the passed paint keeps
     * the size tried last.
     */
    public final StaticLayout buildLayout(String text, TextPaint textPaint, Layout.Alignment alignment, float lineSpacing, int maxWidth) {
        if (textWatermarkData != null) {
            int textMaxLines = textWatermarkData.getMaxLines();
            int textMaxSize = textWatermarkData.getMaxTextSize();
            int textMiniSize = textWatermarkData.getMinTextSize();
            int textLayoutWidth = (int) Math.floor(textWatermarkData.getWidth() - textWatermarkData.getPaddingLeft() - textWatermarkData.getPaddingRight());
            int textLayoutHeight = (int) Math.floor(textWatermarkData.getHeight() - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom());
            float currentTextSizeLast = textMaxSize;
            StaticLayout currentStaticLayout = null;
            //进行文字适配背景框的大小
            while (true) {
                textPaint.setTextSize(currentTextSizeLast);
                currentStaticLayout = new StaticLayout(text, textPaint, textLayoutWidth, alignment, 1.0f, lineSpacing, false);
                currentTextSizeLast = currentTextSizeLast - 0.5f;
                if (currentTextSizeLast <= textMiniSize || (currentStaticLayout.getLineCount() <= textMaxLines && currentStaticLayout.getHeight() <= textLayoutHeight)) {
                    break;
                }
            }
            // If there are still too many lines at the smallest size, it walks prefixes from the
            // longest down. At the first prefix of length i - 1 that fits maxLines, the layout
            // kept is of the shorter prefix of length i - 2.
            if (currentTextSizeLast <= textMiniSize && currentStaticLayout.getLineCount() > textMaxLines) {
                //如果字体大小太小，则进行文字截取适配
                int textLength = text.length();
                for (int i = textLength; i >= 0; i--) {
                    String tempText = text.substring(0, i - 1);
                    StaticLayout tempTextLayout = new StaticLayout(tempText, textPaint, textLayoutWidth, alignment, 1.0f, lineSpacing, false);
                    if (tempTextLayout.getLineCount() <= textMaxLines) {
                        currentStaticLayout = new StaticLayout(text.substring(0, i - 2), textPaint, textLayoutWidth, alignment, 1.0f, lineSpacing, false);
                        break;
                    }
                }
                return currentStaticLayout;
            } else {
                return currentStaticLayout;
            }
        }
        return new StaticLayout(text, textPaint, maxWidth, textAlign, 1.0f, textLineSpacing, true);

    }

    /**
     * Must follow updateLayouts, which sets width, height and textLayout.
     */
    public final void createBitmaps() {
        if (textWatermarkData != null) {
            // With a watermark the bitmap covers only the padded inner box; for example, 300×120
            // with every padding at 10 gives 280×100.
            originalBitmap = Bitmap.createBitmap(width - textWatermarkData.getPaddingLeft() - textWatermarkData.getPaddingRight(), height - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom(), Bitmap.Config.ARGB_8888);
        } else {
            originalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        currentBitmap = originalBitmap;

        Matrix matrix = new Matrix();
        // scale(-1, 1) is a horizontal flip, and mirroredBitmap is recreated only in watermark
        // mode.
        matrix.postScale(-1, 1);

        if (textWatermarkData != null) {
            mirroredBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width - textWatermarkData.getPaddingLeft() - textWatermarkData.getPaddingRight(), height - textWatermarkData.getPaddingTop() - textWatermarkData.getPaddingBottom(), matrix, true);
        }

        // currentBitmap is the same object as originalBitmap, so drawing the layout here fills
        // both.
        Canvas canvas = new Canvas(currentBitmap);
        textLayout.draw(canvas);
    }

    public final void updateLayouts() {
        // Starts at 10, so the wrap width is at least 10 px even for empty text.
        int textLayoutWidth = 10;
        String text;
        if (textArrangeType == TextArrangeType.VERTICAL) {
            text = verticalTextContent;
        } else {
            text = textContent;
        }
        // Each line between newlines is measured, so the wrap width is that of the widest line and
        // explicit breaks are kept; the chosen text must be non-null.
        for (String s : text.split("\\n")) {
            textLayoutWidth = (int) Math.max(textPaint2.measureText(s), textLayoutWidth);
        }

        textLayout = buildLayout(text, textPaint2, textAlign, textLineSpacing, textLayoutWidth);
        if (strokeEnabled) {
            // The copy is made after the first buildLayout, so in watermark mode it inherits the
            // size that fit. The stroke is black for white text and white otherwise, 2 px wide.
            outlinePaint = new TextPaint(textPaint2);
            if (textPaint2.getColor() == Color.WHITE) {
                outlinePaint.setColor(Color.BLACK);
            } else {
                outlinePaint.setColor(Color.WHITE);
            }
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(2.0f);
            outlineLayout = buildLayout(text, outlinePaint, textAlign, textLineSpacing, textLayoutWidth);
        }


        int maxWidth = textLayout.getWidth();
        int maxHeight = textLayout.getHeight();
        if (textWatermarkData != null) {
            maxWidth = textWatermarkData.getWidth();
            maxHeight = textWatermarkData.getHeight();
        }
        // A 60×20 layout yields a 100×40 item; with a watermark, its width and height are used
        // before these floors.
        width = Math.max(maxWidth, 100);
        height = Math.max(maxHeight, 40);

    }

    public final void updateTransform() {
        updateLayouts();

        // Corners run clockwise from the top-left, then the centre, in item units, so
        // handlePoints[4],[5] come from the bottom-right corner.
        originalPoints = new float[]{
                0, 0,
                width, 0,
                width, height,
                0, height,
                (width / 2f), (height / 2f)
        };

        createBitmaps();

        touchMatrix.mapPoints(currentPoints, originalPoints);
        handleMatrix.mapPoints(handlePoints, originalPoints);

        // postInvalidate rather than invalidate lets this run off the UI thread.
        postInvalidate();
    }

}
