/*
 * A simpler root view with no stickers: a FrameLayout whose first child is a full-size background
 * ImageView with a swappable drawable. It renders itself to a Bitmap at a stored original size,
 * which is filled from the view's current size when either side is still 0.
 */
package com.welvelix.photoeditor.main.ui.rootview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photobitmap.BitmapCapture;

public class NormalEditRootView extends FrameLayout {

    public final ImageView backgroundImageView;
    public Drawable backgroundImageDrawable;
    public int originalWidth;
    public int originalHeight;

    public NormalEditRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        // The background image view is added as the first child, so any content added later draws
        // above it. The transparent ColorDrawable gives the ImageView something to draw until
        // setCustomBackgroundDrawable supplies a drawable.
        backgroundImageView = new ImageView(getContext());
        backgroundImageView.setAdjustViewBounds(true);
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(backgroundImageView);

    }

    public void setCustomBackgroundDrawable(Drawable d) {
        backgroundImageDrawable = d;
        backgroundImageView.setImageDrawable(d);
    }

    public Drawable getBackgroundImageDrawable() {
        return backgroundImageDrawable;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    @Nullable
    public Bitmap getBitmapFromEditRootView() {
        // The size is filled only while either side is 0, so once both are set, later resizes
        // leave the capture size unchanged.
        if (originalWidth == 0 || originalHeight == 0) {
            originalWidth = this.getWidth();
            originalHeight = this.getHeight();
        }
        int w = originalWidth;
        int h=originalHeight;
        if (w == 0 || h == 0) {
            originalWidth = this.getWidth();
            originalHeight = this.getHeight();
        }

        // Captures at the w and h read above.
        return BitmapCapture.captureViewBitmap(this,w,h);
    }

}
