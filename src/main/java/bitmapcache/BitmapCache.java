package bitmapcache;

import android.graphics.Bitmap;

/**
 * Process-wide holder for a bitmap array, created lazily on first use.
 */
public final class BitmapCache {

	public static volatile BitmapCache instance;

	public Bitmap[] bitmaps;

	/**
	 * One picture handed from a page to the next (a saved result to its full-screen preview).
	 */
	public Bitmap bitmap;

	public void put(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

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
}
