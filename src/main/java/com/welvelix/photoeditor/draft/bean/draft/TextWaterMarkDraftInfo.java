/*
 * Holds the saved watermark part of a text layer: the watermark data, the selected title and
 * content indexes, and a watermark bitmap with its image URL. Every accessor passes references
 * straight through. There is no dispose method here, so recycling the bitmap is left to the
 * caller.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;

@Keep
public class TextWaterMarkDraftInfo {
    private TextWatermarkData textWatermarkData;
    /**
     * Both indexes start at 0 and are not bounds-checked, so a stored value need not match any
     * entry in the watermark data.
     */
    private int textWaterMarkTitleSelectIndex;
    private int textWaterMarkContentSelectIndex;
    /**
     * Transient, unlike the URL field below, so Java serialization drops it.
     */
    private transient Bitmap textWaterMarkBitmap;
    private String textWaterMarkImageUrl;

    public Bitmap getTextWaterMarkBitmap() {
        return textWaterMarkBitmap;
    }

    public int getTextWaterMarkContentSelectIndex() {
        return textWaterMarkContentSelectIndex;
    }

    public String getTextWaterMarkImageUrl() {
        return textWaterMarkImageUrl;
    }

    public int getTextWaterMarkTitleSelectIndex() {
        return textWaterMarkTitleSelectIndex;
    }

    public TextWatermarkData getTextWatermarkData() {
        return textWatermarkData;
    }

    public void setTextWaterMarkBitmap(Bitmap textWaterMarkBitmap) {
        this.textWaterMarkBitmap = textWaterMarkBitmap;
    }

    public void setTextWaterMarkContentSelectIndex(int textWaterMarkContentSelectIndex) {
        this.textWaterMarkContentSelectIndex = textWaterMarkContentSelectIndex;
    }

    public void setTextWaterMarkImageUrl(String textWaterMarkImageUrl) {
        this.textWaterMarkImageUrl = textWaterMarkImageUrl;
    }

    public void setTextWaterMarkTitleSelectIndex(int textWaterMarkTitleSelectIndex) {
        this.textWaterMarkTitleSelectIndex = textWaterMarkTitleSelectIndex;
    }

    public void setTextWatermarkData(TextWatermarkData textWatermarkData) {
        this.textWatermarkData = textWatermarkData;
    }
}
