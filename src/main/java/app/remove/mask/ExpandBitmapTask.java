/*
 * Grows the non-transparent area of a mask bitmap off the main thread, painting white at each
 * pixel's own alpha up to 14 pixels beyond it, first along columns, then along rows. onPreExecute
 * shows removal progress on the listener's fragment, doInBackground works on a mutable ARGB_8888
 * copy, and onPostExecute posts the result to the UI thread through DispatchRunnable; both
 * callbacks treat the listener as a FragmentRefCallback.
 */
package app.remove.mask;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;

import app.log2.Logger;

import app.remove.FragmentRefCallback;
import app.remove.RemoveFragment;

import permission.actions.DispatchRunnable;

public final class ExpandBitmapTask extends AsyncTask<Void, Void, Bitmap> {
	public final Bitmap source;

	public interface Listener {}

	public Listener listener;   // 不使用弱引用, 若通知时 Listener 是空, 就不通知

	public ExpandBitmapTask(@NonNull Bitmap source) {
		this.source = source;
	}

	@Override
	public final void onPreExecute() {
		Listener l = this.listener;
		if (l != null) {
			FragmentRefCallback callback = (FragmentRefCallback) l;
			Logger logger = RemoveFragment.LOG;
			callback.fragment.showRemoveProgress();
		}
	}

	@Override
	public final Bitmap doInBackground(Void... nil) {
		// A null source, an empty bitmap or a failed copy all yield null, which onPostExecute
		// still dispatches.
		if (this.source == null)
			return null;
		int srcWidth  = this.source.getWidth();
		int srcHeight = this.source.getHeight();
		if (srcWidth <= 0 || srcHeight <= 0)
			return null;

		// 在复制出的  Bitmap 上扩大涂抹面积
		Bitmap result = this.source.copy(Bitmap.Config.ARGB_8888, true);
		if (result == null)
			return null;

		final int maskColor = Color.WHITE;
		int alpha, maskColorArgb;

		// 先逐列向上、向下扩展像素
		for (int x = 0; x < srcWidth; x++) {
			// 从上往下遍历, 向上扩展
			for (int y = 0; y < srcHeight; y++) {
				alpha = Color.alpha(result.getPixel(x, y));
				if (alpha == 0) { continue; }
				maskColorArgb = Color.argb(alpha, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor));
				// Offsets 0 to 14 include the pixel itself, so it is recoloured too; a pixel at y
				// = 20 fills rows 6 to 20, all already visited, so a spread never feeds itself
				// within this pass.
				for (int offset = 0; offset < 15; offset++) {
					int targetY = y - offset;
					if (targetY < 0) { continue; }
					result.setPixel(x, targetY, maskColorArgb);
				}
			}
			// 从下往上遍历, 向下扩展
			for (int y = srcHeight - 1; y > 0; y--) {
				alpha = Color.alpha(result.getPixel(x, y));
				if (alpha == 0) { continue; }
				maskColorArgb = Color.argb(alpha, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor));
				for (int offset = 0; offset < 15; offset++) {
					int targetY = y + offset;
					if (targetY >= srcHeight) { continue; }
					result.setPixel(x, targetY, maskColorArgb);
				}
			}
		}

		// 再逐行向左、向右扩展像素
		for (int y = 0; y < srcHeight; y++) {
			// 从左往右遍历, 向左扩展
			for (int x = 0; x < srcWidth; x++) {
				alpha = Color.alpha(result.getPixel(x, y));
				if (alpha == 0) { continue; }
				maskColorArgb = Color.argb(alpha, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor));
				for (int offset = 0; offset < 15; offset++) {
					int targetX = x - offset;
					if (targetX < 0) { continue; }
					result.setPixel(targetX, y, maskColorArgb);
				}
			}
			// 从右往左遍历, 向右扩展
			for (int x = srcWidth - 1; x > 0; x--) {
				alpha = Color.alpha(result.getPixel(x, y));
				if (alpha == 0) { continue; }
				maskColorArgb = Color.argb(alpha, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor));
				for (int offset = 0; offset < 15; offset++) {
					int targetX = x + offset;
					if (targetX >= srcWidth) { continue; }
					result.setPixel(targetX, y, maskColorArgb);
				}
			}
		}
		return result;
	}

	@Override
	public final void onPostExecute(Bitmap result) {
		Listener l = this.listener;
		if (l != null) {
			FragmentRefCallback callback = (FragmentRefCallback) l;
			ThreadUtils.runOnUiThread(new DispatchRunnable(5, callback, result));
		}
	}
}
