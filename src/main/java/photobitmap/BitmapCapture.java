/*
 * Renders a view into a new ARGB_8888 bitmap, enlarged toward the requested size i by i2 only when
 * that size exceeds the view in both dimensions. A view with no measured width or height falls
 * back to the screen's width or height.
 */
package photobitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

public final class BitmapCapture {
    public static Bitmap captureViewBitmap(View view, int i, int i2) {
        int width = view.getWidth();
        if (width == 0) {
            width = ScreenUtils.getScreenWidth();
        }
        int height = view.getHeight();
        if (height == 0) {
            height = ScreenUtils.getScreenHeight();
        }
        // Scale up only when the requested size exceeds the view in both dimensions
        float scale = (i < width || i2 < height) ? 1.0f : Math.min((i * 1.0f) / width, (i2 * 1.0f) / height);
        if (scale != 1.0f) {
            width = (int) (width * scale);
            height = (int) (height * scale);
        }
        if (view instanceof EditRootView) {
            ((EditRootView) view).setScale(scale);
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Scaling the canvas makes the view, which draws at its own size, fill the enlarged
        // bitmap.
        canvas.scale(scale, scale);
        view.draw(canvas);
        return createBitmap;
    }
}
