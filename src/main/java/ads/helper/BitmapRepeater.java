/*
 * Maps every int index to the same bitmap, so a stream over a range yields repeated references to
 * it.
 */
package ads.helper;

import android.graphics.Bitmap;

import java.util.function.IntFunction;

public final class BitmapRepeater implements IntFunction {
    public final Bitmap bitmap;


    public BitmapRepeater(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    @Override
    public final Object apply(int value) {
        return bitmap;
    }
}
