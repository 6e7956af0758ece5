/*
 * Colour picker callback for the change-background screen. For each picker position it redraws the
 * root view through the shared canvas, reads one pixel from the bitmap, and publishes that colour
 * as a drawable sized to the root view.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.function.BiConsumer;

/**
 * Samples the change-background screen's pixel at the picker point and hands it on as the colour
 * to put behind the subject.
 */
public final class ColorPickListener implements BiConsumer<Float, Float> {
    public final ChangeBackgroundActivity activity;
    public final Canvas canvas;
    public final Bitmap bitmap;
    public final ColorDrawable colorDrawable;
    public final MutableLiveData observer;

    public ColorPickListener(ChangeBackgroundActivity activity, Canvas canvas, Bitmap bitmap, ColorDrawable colorDrawable, MutableLiveData observer) {
        this.activity = activity;
        this.canvas = canvas;
        this.bitmap = bitmap;
        this.colorDrawable = colorDrawable;
        this.observer = observer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Float x, Float y) {
        View root = activity.binding.editRootView;
        // Redraws the screen into the bitmap first so the sample is current.
        root.draw(canvas);
        // Clamps to the last pixel; negative values are clamped to 0.
        int nx = (int) Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        int ny = (int) Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        // For a bitmap 1080 wide, x = 1500.7 gives pixel 1079 and x = -3.2 gives 0. In-range
        // values are truncated, so 12.9 gives 12.
        int color = bitmap.getPixel(nx, ny);
        colorDrawable.setColor(color);
        colorDrawable.setBounds(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The same ColorDrawable instance is recoloured and posted on every pick, so observers
        // receive one shared object. As with any LiveData setValue, this call must run on the main
        // thread.
        observer.setValue(colorDrawable);
    }
}
