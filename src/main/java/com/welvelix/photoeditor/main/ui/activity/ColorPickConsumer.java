/*
 * Picks a background colour from a point on the edit view. It draws the edit root view through the
 * given canvas, reads the bitmap pixel under the point and applies that colour as the new
 * background. The caller supplies the canvas, bitmap, reusable ColorDrawable and LiveData. The
 * read pixel only reflects the drawing if the canvas draws into that same bitmap.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.function.BiConsumer;

import app.log2.Logger;

public final class ColorPickConsumer implements BiConsumer {

    public final ChangeBackgroundActivity activity;
    public final Canvas canvas;
    public final Bitmap bitmap;
    public final ColorDrawable colorDrawable;
    public final androidx.lifecycle.MutableLiveData liveData;

    public ColorPickConsumer(ChangeBackgroundActivity changebgactivity, Canvas canvas, Bitmap bitmap, ColorDrawable colorDrawable, androidx.lifecycle.MutableLiveData liveData) {
        this.activity = changebgactivity;
        this.canvas = canvas;
        this.bitmap = bitmap;
        this.colorDrawable = colorDrawable;
        this.liveData = liveData;
    }

    @Override
    public void accept(Object o, Object o1) {
        // Both arguments must be Float values and are used directly as bitmap pixel coordinates;
        // any other type throws ClassCastException.
        Float x = (Float) o;
        Float y = (Float) o1;
        // 处理颜色选择
        Logger logger = ChangeBackgroundActivity.LOG;

        ChangeBackgroundActivity activity = this.activity;
        ColorDrawable colorDrawable = this.colorDrawable;
        activity.getClass();
        // A transparent tip is set before the view is drawn, so the snapshot holds the view with
        // that tip rather than the previous one.
        activity.showBackgroundTip(new ColorDrawable(Color.TRANSPARENT));
        Canvas canvas = this.canvas;
        activity.binding.editRootView.draw(canvas);
        Bitmap bitmap = this.bitmap;
        // Coordinates are clamped to the last pixel, e.g. x 1080.4 on a 1080-wide bitmap reads
        // column 1079; negative coordinates are clamped to the first pixel.
        int color = bitmap.getPixel((int) Math.max(0f, Math.min(x, (float) (bitmap.getWidth() - 1))), (int) Math.max(0f, Math.min(y, (float) (bitmap.getHeight() - 1))));
        ColorDrawable colorDrawable2;
        androidx.lifecycle.MutableLiveData LiveData = this.liveData;
        // A fully transparent pixel counts as no pick. The LiveData gets a new transparent
        // drawable, the shared drawable is left as it was, and the default background is shown
        // again.
        if (color != Color.TRANSPARENT) {
            colorDrawable2 = colorDrawable;
            colorDrawable2.setColor(color);

            // Bounds use the root view's measured size so the drawable covers the edit area;
            // before the first layout these sizes are 0.
            colorDrawable2.setBounds(0, 0, activity.binding.editRootView.getMeasuredWidth(), activity.binding.editRootView.getMeasuredHeight());

            LiveData.setValue(colorDrawable2);
            activity.binding.pvPickView.setPickedColor(color);

            // The old background moves to previousBackground. The shared drawable object itself
            // becomes currentBackground, so a later pick changes that same object in place.
            activity.previousBackground = activity.currentBackground;
            activity.currentBackground = colorDrawable2;
            activity.showBackgroundTip(colorDrawable2);
        } else {
            colorDrawable2 = new ColorDrawable(Color.TRANSPARENT);
            LiveData.setValue(colorDrawable2);
            activity.binding.pvPickView.setPickedColor(color);
            activity.showBackgroundTip(activity.defaultBackground);
        }
    }
}
