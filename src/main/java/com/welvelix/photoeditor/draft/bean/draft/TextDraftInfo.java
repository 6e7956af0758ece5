/*
 * Captures the saved state of one text layer: the string, its transform matrix values, color and
 * background styling, font, spacing, contour and shadow flags, arrangement, alignment and an
 * optional watermark record. Field initializers give a new instance white opaque text on a solid
 * background, arranged horizontally with normal alignment, and each setter stores its argument
 * without checks. Only the background bitmap is transient and released by dispose, so its URL
 * string is what remains in a serialized copy.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;
import com.welvelix.photoeditor.poster.model.TextArrangeType;

@Keep
public class TextDraftInfo {

    private String text;

    private float[] textMatrixValues;

    /**
     * Color.WHITE already carries full alpha; textColorAlpha is kept as a separate value whose
     * default of 255 is the opaque end of Android's 0–255 alpha scale.
     */
    private int textColor = Color.WHITE;
    private int textColorAlpha = 255;

    /**
     * Defaults to 255 like the text alpha; no range check is applied, so any int is stored as
     * given.
     */
    private int textBgAlpha = 255;
    private TextBgType textBgType = TextBgType.SOLID;

    /**
     * May stay null, and dispose does not touch the bitmap inside this watermark record.
     */
    private TextWaterMarkDraftInfo textWaterMarkDraftInfo;

    private FontDataItem fontDataItem;

    private int textRadian;

    private int textBgIndex;
    private transient Bitmap textBgBitmap;
    private String textBgImageUrl;

    private float textLinePacing;
    private float textCharsPacing;

    private int textColorIndex;

    private boolean isContour;
    private boolean isShadow;
    private TextArrangeType arrangeType = TextArrangeType.HORIZONTAL;

    /**
     * ALIGN_NORMAL aligns to the start edge of the text direction: left for left-to-right text,
     * right for right-to-left.
     */
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    /**
     * This explicit no-arg constructor runs the field initializers, so an instance built through
     * it gets the defaults above.
     */
    public TextDraftInfo() {
    }

    /**
     * Frees only the background bitmap, once, and nulls the field; the text string and styling
     * stay usable after the call.
     */
    public void dispose() {
        if (textBgBitmap != null && !textBgBitmap.isRecycled()) {
            textBgBitmap.recycle();
            textBgBitmap = null;
        }
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public TextArrangeType getArrangeType() {
        return arrangeType;
    }

    public FontDataItem getFontDataItem() {
        return fontDataItem;
    }

    public String getText() {
        return text;
    }

    public int getTextBgAlpha() {
        return textBgAlpha;
    }

    public Bitmap getTextBgBitmap() {
        return textBgBitmap;
    }

    public String getTextBgImageUrl() {
        return textBgImageUrl;
    }

    public int getTextBgIndex() {
        return textBgIndex;
    }

    public TextBgType getTextBgType() {
        return textBgType;
    }

    public float getTextCharsPacing() {
        return textCharsPacing;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextColorAlpha() {
        return textColorAlpha;
    }

    public int getTextColorIndex() {
        return textColorIndex;
    }

    public float getTextLinePacing() {
        return textLinePacing;
    }

    public float[] getTextMatrixValues() {
        return textMatrixValues;
    }

    public int getTextRadian() {
        return textRadian;
    }

    public TextWaterMarkDraftInfo getTextWaterMarkDraftInfo() {
        return textWaterMarkDraftInfo;
    }

    public boolean isContour() {
        return isContour;
    }

    public boolean isShadow() {
        return isShadow;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setArrangeType(TextArrangeType arrangeType) {
        this.arrangeType = arrangeType;
    }

    public void setContour(boolean contour) {
        isContour = contour;
    }

    public void setFontDataItem(FontDataItem fontDataItem) {
        this.fontDataItem = fontDataItem;
    }

    public void setShadow(boolean shadow) {
        isShadow = shadow;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextBgAlpha(int textBgAlpha) {
        this.textBgAlpha = textBgAlpha;
    }

    public void setTextBgBitmap(Bitmap textBgBitmap) {
        this.textBgBitmap = textBgBitmap;
    }

    public void setTextBgImageUrl(String textBgImageUrl) {
        this.textBgImageUrl = textBgImageUrl;
    }

    public void setTextBgIndex(int textBgIndex) {
        this.textBgIndex = textBgIndex;
    }

    public void setTextBgType(TextBgType textBgType) {
        this.textBgType = textBgType;
    }

    public void setTextCharsPacing(float textCharsPacing) {
        this.textCharsPacing = textCharsPacing;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextColorAlpha(int textColorAlpha) {
        this.textColorAlpha = textColorAlpha;
    }

    public void setTextColorIndex(int textColorIndex) {
        this.textColorIndex = textColorIndex;
    }

    public void setTextLinePacing(float textLinePacing) {
        this.textLinePacing = textLinePacing;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through
     * getTextMatrixValues.
     */
    public void setTextMatrixValues(float[] textMatrixValues) {
        this.textMatrixValues = textMatrixValues;
    }

    public void setTextRadian(int textRadian) {
        this.textRadian = textRadian;
    }

    public void setTextWaterMarkDraftInfo(TextWaterMarkDraftInfo textWaterMarkDraftInfo) {
        this.textWaterMarkDraftInfo = textWaterMarkDraftInfo;
    }
}
