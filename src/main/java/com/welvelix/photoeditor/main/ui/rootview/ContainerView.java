/*
 * The editing canvas. Tool panels shrink and shift it through its scale and translation
 * properties, and reset undoes that. keepStickersInPlace resizes sticker views whenever the
 * laid-out size changes. getCanvasBitmap renders the content at any chosen size.
 */
package com.welvelix.photoeditor.main.ui.rootview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.photoeditor.sticker.StickerView;

/**
 * Holds the EditRootView inside the edit container of activity_edit_tool_bar.
 */
public class ContainerView extends RelativeLayout {

    public ContainerView(Context context) {
        super(context);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Back to full size in place, after a tool panel has scaled the canvas down and moved it up
     * to make room for itself.
     */
    public void reset() {
        // Scale and translation only change how the view is drawn, not its layout bounds, so the
        // listener from keepStickersInPlace does not fire here.
        setScaleX(1.0f);
        setScaleY(1.0f);
        setTranslationY(0.0f);
    }

    /**
     * The makers' canvas is fitted anew to the room that a tool panel leaves it: the stickers and
     * texts on it grow and shrink with it, so they keep their place on the collage, and are
     * dragged within its new size.
     */
    public void keepStickersInPlace(ViewGroup stickers) {
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // An old width of 0 means the first layout, when there is nothing to scale from. A
            // move that keeps width and height is also skipped.
            if (oldRight > oldLeft && (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)) {
                // Only the width ratio is used, for both axes. For example, 1000 to 800 pixels
                // wide gives 0.8. Because postScale works about the origin, a sticker at x 500
                // moves to x 400 as well as shrinking.
                float scale = (right - left) / (float) (oldRight - oldLeft);
                for (int i = 0; i < stickers.getChildCount(); i++) {
                    // Children that are not StickerView are left unchanged.
                    if (stickers.getChildAt(i) instanceof StickerView) {
                        StickerView sticker = (StickerView) stickers.getChildAt(i);
                        sticker.transform.postScale(scale, scale);
                        // The full new size is set here, not a scaled one, and applyMatrix then
                        // applies the updated transform.
                        sticker.viewWidth = right - left;
                        sticker.viewHeight = bottom - top;
                        sticker.applyMatrix();
                    }
                }
            }
        });
    }

    /**
     * What the canvas shows, drawn into a width x height bitmap (the view's own size where a side
     * is not positive); the view's own scale and translation are left out. Null before layout.
     */
    public Bitmap getCanvasBitmap(int width, int height) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        // A zero or negative side falls back to the view's own measure, so (0, 0) gives a 1:1
        // copy.
        int outWidth = width > 0 ? width : viewWidth;
        int outHeight = height > 0 ? height : viewHeight;
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This maps view coordinates onto the output. A 500-wide view drawn into 1000 pixels gets
        // a factor of 2. Different factors per axis stretch the picture.
        canvas.scale(outWidth / (float) viewWidth, outHeight / (float) viewHeight);
        draw(canvas);
        return bitmap;
    }
}
