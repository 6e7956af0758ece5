package app.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;

/**
 * Bounds the cache by total bitmap bytes instead of entry count.
 */
public final class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(int cacheSize) {
        super(cacheSize);
    }

    @Override
    public final int sizeOf(@NonNull String key, Bitmap value) {
        // getByteCount gives the bitmap's pixel memory, so the max size passed to the constructor
        // is a byte budget.
        return value == null ? 0 : value.getByteCount();
    }
}
