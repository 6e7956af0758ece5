/*
 * Caches decoded bitmaps by file path in two tiers. usingCache holds bitmaps that callers have
 * loaded and not yet released, counted per path, through weak references. unusedCache is a
 * byte-limited LRU that strongly holds released bitmaps for reuse. loadBitmap first moves dead or
 * unreferenced entries from usingCache to the LRU, then looks up the path in usingCache, then the
 * LRU, and finally decodes from disk. Each loadBitmap should be matched by one releaseBitmap for
 * the same path, which moves the bitmap to the LRU when its count reaches zero.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ImageCacheManager {
    private final String TAG = "ImageCacheManager";

    @NonNull
    public final BitmapLruCache unusedCache;

    @NonNull
    public final HashMap<String, CacheEntry> usingCache = new HashMap<>();

    /**
     * The weak reference lets the bitmap be garbage collected if every caller drops it without
     * releasing. Such entries are then treated as having a zero count.
     */
    public static final class CacheEntry {
        @NonNull
        public final WeakReference<Bitmap> bitmapRef;

        public int refCount;

        public CacheEntry(@NonNull Bitmap bitmap) {
            this.bitmapRef = new WeakReference<>(bitmap);
            // refCount starts at 0, so the constructor leaves it at 1, counting the load that
            // created the entry.
            refCount++;
        }
    }

    @NonNull
    public final Bitmap loadBitmap(@NonNull String path) {
        Log.d(TAG, "load: enter");
        // This sweep moves every entry with a cleared bitmap or a count of at most zero out of
        // usingCache. Removal goes through the iterator so the map can change during the loop.
        Iterator<Map.Entry<String, CacheEntry>> iterator = usingCache.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry<String, CacheEntry> entry = iterator.next();
            if (entry == null) continue;

            if (entry.getKey() == null || entry.getValue() == null) {
                iterator.remove();
            } else {
                final CacheEntry cacheEntry = entry.getValue();
                if (cacheEntry.bitmapRef.get() == null) {
                    cacheEntry.refCount = 0;
                }
                if (cacheEntry.refCount <= 0) {
                    Bitmap cachedBitmap = entry.getValue().bitmapRef.get();
                    if (cachedBitmap != null) {
                        // LruCache.put may evict least recently used bitmaps to stay within the
                        // byte budget.
                        unusedCache.put(entry.getKey(), cachedBitmap);
                    }
                    iterator.remove();
                    Log.d(TAG, "remove unused bitmap: " + entry.getKey());
                }
            }
        }
        Log.d(TAG, "mUsingCache size: " + usingCache.size());

        if (usingCache.containsKey(path)) {
            CacheEntry cacheEntry = usingCache.get(path);
            if (cacheEntry != null) {
                Bitmap cachedBitmap = cacheEntry.bitmapRef.get();
                if (cachedBitmap != null) {
                    // The count only grows when the bitmap is still alive. A cleared entry falls
                    // through to the LRU or to disk, and its map slot is then overwritten.
                    cacheEntry.refCount++;
                }
                if (cachedBitmap != null) {
                    Log.d(TAG, "mUsingCache load success");
                    return cachedBitmap;
                }
            }
        }

        Bitmap bitmapFromUnusedCache = unusedCache.get(path);
        if (bitmapFromUnusedCache != null) {
            Log.d(TAG, "mUnusedCache load success");
            // A bitmap revived from the LRU starts a new entry with count 1 and is taken out of
            // the LRU.
            usingCache.put(path, new CacheEntry(bitmapFromUnusedCache));
            unusedCache.remove(path);
            return bitmapFromUnusedCache;
        }

        // decodeFile returns null for an unreadable path; that is reported as an exception and
        // nothing is stored.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode bitmap: " + path);
        }
        CacheEntry cacheEntry = new CacheEntry(bitmap);
        usingCache.put(path, cacheEntry);
        Log.d(TAG, "original bitmap load success");
        return bitmap;
    }

    /**
     * Null or empty paths and paths not in use are ignored. Example: after two loads of one path
     * the count is 2; the first release leaves 1, and the second makes it 0 and moves the bitmap
     * to the LRU.
     */
    public final void releaseBitmap(@Nullable String path) {
        Log.d(TAG, "unused: enter");
        if (path != null && !path.isEmpty()) {
            final CacheEntry cacheEntry = usingCache.get(path);
            if (cacheEntry == null) {
                return;
            }
            // The decrement is guarded so extra releases cannot push the count below zero.
            if (cacheEntry.refCount > 0) {
                cacheEntry.refCount--;
            }
            if (cacheEntry.bitmapRef.get() == null) {
                cacheEntry.refCount = 0;
            }
            if (cacheEntry.refCount <= 0) {
                Bitmap cachedBitmap = cacheEntry.bitmapRef.get();
                if (cachedBitmap != null) {
                    unusedCache.put(path, cachedBitmap);
                }
                usingCache.remove(path);
                Log.d(TAG, "remove unused bitmap: " + path);
            }
        }
    }

    /**
     * Holder.INSTANCE is created when Holder is first used, which gives one lazily built shared
     * manager; the public constructor still allows more.
     */
    public static final class Holder {
        public static final ImageCacheManager INSTANCE = new ImageCacheManager();
    }

    public ImageCacheManager() {
        Log.d(TAG, "cache size ==> " + 314572800L);
        // The budget is 314572800 bytes (300 × 1024 × 1024), measured by BitmapLruCache.sizeOf.
        unusedCache = new BitmapLruCache((int) 314572800L);
    }
}
