/*
 * Keeps a draft's graffiti as an in-memory bitmap plus the image path that is serialized; dispose
 * releases the bitmap and leaves the path untouched.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

/**
 * Saved graffiti layer of a draft; the bitmap is transient, so only the saved image's path
 * survives serialization.
 */
@Keep
public class DraftGraffitiInfo {
    private transient Bitmap bitmap;
    private String imageUrl;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Recycles the bitmap unless it is already recycled; safe to call twice.
     */
    public void dispose() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Cleared even when the bitmap was recycled elsewhere, so getBitmap returns null
        // afterwards instead of a recycled bitmap.
        bitmap = null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
