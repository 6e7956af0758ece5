/*
 * A frame layout that puts one full-size, center-cropped image view beneath any later children and
 * sends its custom background drawable into that view.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VeldeTorRootView extends FrameLayout {
    public final ImageView canvasImage;

    public VeldeTorRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        canvasImage = new ImageView(getContext());
        canvasImage.setAdjustViewBounds(true);
        canvasImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        canvasImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added first, so it sits at index 0 and draws under any child added later.
        addView(canvasImage);
    }

    /**
     * Draws into the image view, not the view's own background, so the drawable is center-cropped
     * instead of stretched to the bounds.
     */
    public void setCustomBackgroundDrawable(Drawable drawable) {
        canvasImage.setImageDrawable(drawable);
    }
}
