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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
