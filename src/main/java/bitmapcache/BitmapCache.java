package bitmapcache;

import android.graphics.Bitmap;

/**
 * Process-wide holder for a bitmap array, created lazily on first use.
 */
public final class BitmapCache {

	public static volatile BitmapCache instance;

	public Bitmap[] bitmaps;

	/** One bitmap handed from one screen to the next (put before starting it, read in it). */
	public Bitmap bitmap;

	public static BitmapCache getInstance() {
		// Double-checked locking; volatile makes the fully built instance visible to other
		// threads.
		if (instance == null) {
			synchronized (BitmapCache.class) {
				if (instance == null) {
					instance = new BitmapCache();
				}
			}
		}
		return instance;
	}

	public void put(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
