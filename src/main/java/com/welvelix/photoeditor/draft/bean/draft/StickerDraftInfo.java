/*
 * Records one sticker's saved state: id, type, nine transform values, opacity, and an in-memory
 * bitmap with its image URL, with dispose to free the bitmap.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.components.sticker.StickerType;

@Keep
public class StickerDraftInfo {

    private String id;
    private StickerType stickerType;

    /**
     * Starts as nine zeros. The getter hands out this same array, so writes through it change the
     * stored values, and setValues may swap in an array of any length.
     */
    private float[] values = new float[9];
    private float opacity;

    private transient Bitmap bitmap;

    private String draftImageUrl;

    /**
     * Recycles the bitmap once and clears the field, so repeat calls do nothing.
     */
    public void dispose() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getDraftImageUrl() {
        return draftImageUrl;
    }

    public String getId() {
        return id;
    }

    public float getOpacity() {
        return opacity;
    }

    public StickerType getStickerType() {
        return stickerType;
    }

    public float[] getValues() {
        return values;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDraftImageUrl(String draftImageUrl) {
        this.draftImageUrl = draftImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setStickerType(StickerType stickerType) {
        this.stickerType = stickerType;
    }

    public void setValues(float[] values) {
        this.values = values;
    }
}
