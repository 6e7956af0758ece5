/*
 * Glide calls transform with the target size, and the crop is painted through a bitmap shader
 * along a rounded path. equals, hashCode and updateDiskCacheKey all depend on both radii, so
 * Glide's caches keep one result per pair of radii.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target size and rounds its two left corners with leftRadius and
 * its two right corners with rightRadius (0 leaves a side square), e.g. the "before" and "after"
 * halves of a side-by-side comparison.
 */
public class SideCornersTransformation extends BitmapTransformation {

    private static final String ID = "transform.SideCornersTransformation";

    public final float leftRadius;
    public final float rightRadius;

    public SideCornersTransformation(float leftRadius, float rightRadius) {
        this.leftRadius = leftRadius;
        this.rightRadius = rightRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Taken from Glide's pool, whose get returns a transparent bitmap, so the corners cut off
        // by the path stay transparent.
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP would repeat edge pixels, but the path never leaves the bitmap's bounds.
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float l = leftRadius;
        float r = rightRadius;
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()),
                new float[]{l, l, r, r, r, r, l, l}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SideCornersTransformation)) {
            return false;
        }
        SideCornersTransformation other = (SideCornersTransformation) o;
        return other.leftRadius == leftRadius && other.rightRadius == rightRadius;
    }

    @Override
    public int hashCode() {
        // Combines the ID's hash with the bit patterns of both radii.
        return ID.hashCode() * 31 * 31 + Float.floatToIntBits(leftRadius) * 31 + Float.floatToIntBits(rightRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes, leftRadius then rightRadius as big-endian floats, follow the ID, so a
        // change to either radius gives another disk cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(leftRadius).putFloat(rightRadius).array());
    }
}
