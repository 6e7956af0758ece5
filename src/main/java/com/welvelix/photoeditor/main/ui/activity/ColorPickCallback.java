/*
 * Samples the color under a touch point and makes it the current solid background. Each accept
 * call draws the edit root view onto the held canvas, reads one pixel from the held bitmap, and
 * then pushes that color through the shared drawable, the live data target, the picker view and
 * the activity's background data. It then clears the stored last-background preferences.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;

import java.util.function.BiConsumer;

import app.global.BackgroundPrefs;

public final class ColorPickCallback implements BiConsumer<Float, Float> {
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final ColorDrawable colorDrawable;
    public final androidx.lifecycle.MutableLiveData drawableTarget;
    public final EditToolBarActivity.ToolBarCallback callback;

    public ColorPickCallback(EditToolBarActivity.ToolBarCallback callback,
                      Canvas canvas, Bitmap bitmap, ColorDrawable colorDrawable, androidx.lifecycle.MutableLiveData drawable) {
        this.callback = callback;
        this.canvas = canvas;
        this.bitmap = bitmap;
        this.colorDrawable = colorDrawable;
        this.drawableTarget = drawable;
    }

    @Override
    public final void accept(Float x, Float y) {
        EditToolBarActivity activity = this.callback.activity;
        // The edit root view is drawn onto the held canvas first, and the pixel is read only after
        // this step.
        activity.editRootView.draw(this.canvas);
        // Clamps to the last pixel so a touch on the right or bottom edge stays inside the bitmap;
        // e.g. width 1080 and x 1080.0 reads x 1079. Negative values are clamped to 0.
        int pixel = this.bitmap.getPixel((int) Math.max(0f, Math.min((float) x, (float) (this.bitmap.getWidth() - 1))), (int) Math.max(0f, Math.min((float) y, (float) (this.bitmap.getHeight() - 1))));
        this.colorDrawable.setColor(pixel);
        ColorDrawable drawable = this.colorDrawable;
        // The bounds match the root view's current size, so the one reused drawable covers the
        // full edit area each time it is published.
        drawable.setBounds(0, 0, activity.editRootView.getWidth(), activity.editRootView.getHeight());
        this.drawableTarget.setValue(drawable);
        activity.colorPickerView.setPickedColor(pixel);
        BackgroundData backgroundData = activity.backgroundData;
        // Clearing the group and setting palette index -1 leaves no preset palette entry selected,
        // and type COLOR_PICKER with item 0 marks the background as picked.
        backgroundData.backgroundGroup = null;
        backgroundData.paletteIndex = -1;
        backgroundData.resourceType = BackgroundData.ResourceType.COLOR_PICKER;
        backgroundData.itemIndex = 0;
        activity.gradientViewModel.background.setValue(backgroundData);
        // All three stored last-background values are reset together, so the preferences no longer
        // name a preset resource: position -1, type NONE and an empty guid.
        BackgroundPrefs.setLastBackgroundResourcePosition(-1, activity.getContext());
        BackgroundPrefs.setLastBackgroundResourceType(activity.getContext(), BackgroundType.NONE.name());
        BackgroundPrefs.setLastBackgroundResourceGuid(activity.getContext(), "");
    }
}
