/*
 * Eyedropper step for the canvas background. Given a touch point as two Float values, it draws the
 * canvas root into the given canvas, samples the given bitmap at that point and publishes the
 * color. The color fills a shared drawable sized to the canvas, is pushed to a LiveData and is
 * shown on the picker view. The fragment's stored background drawable is then cleared, and the
 * saved resource position is reset to -1 so that no preset stays selected.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

import app.global.BackgroundPrefs;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.view.VeldeTorRootView;

public final class ColorPickListener implements java.util.function.BiConsumer {
    public final Canvas canvas;
    public final Bitmap bitmap;
    public final ColorDrawable colorDrawable;
    public final EditCanvasFragment fragment;
    public final androidx.lifecycle.MutableLiveData observer;


    @Override
    public final void accept(Object t, Object u) {
        Float srcX = (Float) t;
        Float srcY = (Float) u;
        EditCanvasFragment fragment = this.fragment;
        VeldeTorRootView canvasContainer = fragment.canvasRoot;
        canvasContainer.draw(canvas);
        float x = srcX.floatValue();
        int maxX = bitmap.getWidth() - 1;
        // Clamps to the last pixel; 1080.0 on a 1080-wide bitmap becomes 1079. Negative values are
        // clamped to 0.
        int nx = (int) Math.max(0, Math.min(x, maxX));
        float y = srcY.floatValue();
        int maxY = bitmap.getHeight() - 1;
        // The vertical clamp works the same way: on a 1920-high bitmap, y = -5 gives 0 and y =
        // 2000 gives 1919.
        int ny = (int) Math.max(0, Math.min(y, maxY));
        int color = bitmap.getPixel(nx, ny);
        ColorDrawable colorDrawable = this.colorDrawable;
        colorDrawable.setColor(color);
        VeldeTorRootView canvasContainer2 = fragment.canvasRoot;
        colorDrawable.setBounds(0, 0, canvasContainer2.getMeasuredWidth(), canvasContainer2.getMeasuredHeight());
        // LiveData setValue must run on the main thread, so this consumer has to be invoked there.
        observer.setValue(colorDrawable);
        PickerView colorPickerView = fragment.colorPickerView;
        colorPickerView.setPickedColor(color);
        fragment.backgroundDrawable = null;
        BackgroundPrefs.setLastBackgroundResourcePosition(-1, fragment.getContext());
    }

    public ColorPickListener(EditCanvasFragment fragment, Canvas canvas, Bitmap bitmap, ColorDrawable colorDrawable, androidx.lifecycle.MutableLiveData observer) {
        this.fragment = fragment;
        this.canvas = canvas;
        this.bitmap = bitmap;
        this.colorDrawable = colorDrawable;
        this.observer = observer;
    }
}
