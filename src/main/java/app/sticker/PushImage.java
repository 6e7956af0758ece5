/*
 * A mutable pair with no logic. Both fields stay null until set.
 */
package app.sticker;

import android.graphics.Bitmap;

/**
 * Plain holder pairing a push notification image's address with its loaded bitmap.
 */
public final class PushImage {
    public String path;
    public Bitmap bitmap;
}
