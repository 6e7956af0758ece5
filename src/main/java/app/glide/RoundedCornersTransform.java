/*
 * Crops a bitmap, centred, to the aspect ratio of the requested output size and paints it into a
 * pooled ARGB_8888 bitmap with rounded corners, any of which can be switched back to square. Glide
 * calls transform with each loaded resource; radius and the four corner flags are public fields
 * read on every call.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public final class RoundedCornersTransform implements Transformation<Bitmap> {

	public final BitmapPool bitmapPool;
	public       float  radius;

	/**
	 * All false by default, so every corner stays square until setRoundedCorners is called.
	 */
	public boolean roundTopLeft     = false;
	public boolean roundTopRight    = false;
	public boolean roundBottomLeft  = false;
	public boolean roundBottomRight = false;

	public RoundedCornersTransform(Context context, float radius) {
		this.bitmapPool = Glide.get(context).getBitmapPool();
		this.radius = radius;
	}

	@Override
	@NonNull
	public final Resource<Bitmap> transform(@NonNull Context glideContext, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
		Bitmap source = resource.get();
		int finalWidth, finalHeight;
		// Keep the full source width and take the height from the output ratio, or keep the full
		// height if that overflows: output 200x100 on a 400x300 source gives 400x200, and on a
		// 400x150 source gives 300x150.
		if (outWidth > outHeight) {
			float scale = (float) outHeight / outWidth;
			finalWidth = source.getWidth();
			finalHeight = (int) (source.getWidth() * scale);
			if (finalHeight > source.getHeight()) {
				scale = (float) outWidth / outHeight;
				finalHeight = source.getHeight();
				finalWidth = (int) (source.getHeight() * scale);
			}
		} else if (outWidth < outHeight) {
			float scale = (float) outWidth / outHeight;
			finalHeight = source.getHeight();
			finalWidth = (int) (source.getHeight() * scale);
			if (finalWidth > source.getWidth()) {
				scale = (float) outHeight / outWidth;
				finalWidth = source.getWidth();
				finalHeight = (int) (source.getWidth() * scale);
			}
		} else {
			// A square output takes the shorter source side for both sides.
			finalWidth = Math.min(source.getWidth(), source.getHeight());
			finalHeight = finalWidth;
		}
		// Scales the radius to the cropped size so it matches after Glide shrinks the bitmap to
		// the output: 200 rows cropped for a 100-row output turns radius 10 into 20.
		float scale = (float) finalHeight / outHeight;
		float radius = this.radius * scale;

		Bitmap.Config bmpConfig = Bitmap.Config.ARGB_8888;
		Bitmap outputBitmap = this.bitmapPool.get(finalWidth, finalHeight, bmpConfig);
		if (outputBitmap == null) {
			outputBitmap = Bitmap.createBitmap(finalWidth, finalHeight, bmpConfig);
		}

		Canvas canvas = new Canvas(outputBitmap);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// Half the surplus on each axis; shifting the shader by it shows the centre of the source,
		// e.g. 50 rows down when 400x300 is cropped to 400x200.
		int dx = (source.getWidth() - finalWidth) / 2;
		int dy = (source.getHeight() - finalHeight) / 2;
		if (dx != 0 || dy != 0) {
			Matrix matrix = new Matrix();
			matrix.setTranslate(-dx, -dy);
			shader.setLocalMatrix(matrix);
		}

		paint.setShader(shader);
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);

		// The round rect cuts all four corners; each corner whose flag is false is refilled with a
		// radius-sized square drawn by the same shader.
		if (!roundTopLeft) {	// 左上角不圆角
			canvas.drawRect(0, 0, radius, radius, paint);
		}
		if (!roundTopRight) {	// 右上角不圆角
			canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
		}
		if (!roundBottomLeft) {	// 左下角不圆角
			canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
		}
		if (!roundBottomRight) {	// 右下角不圆角
			canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
		}

		return BitmapResource.obtain(outputBitmap, this.bitmapPool);
	}

	@Override
	public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

	// 设置4个角是否圆角
	public final void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
		this.roundTopLeft = topLeft;
		this.roundTopRight = topRight;
		this.roundBottomLeft = bottomLeft;
		this.roundBottomRight = bottomRight;
	}
}
