package app.sticker;

import android.graphics.Bitmap;

/**
 * Plain holder pairing a sticker path with its bitmap.
 */
public final class PushImage {
    public String path;
    public Bitmap bitmap;
}
