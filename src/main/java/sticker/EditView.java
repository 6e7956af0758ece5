/*
 * Hosts a single StickerView that shows the cut-out bitmap and forwards edit, border and layout
 * settings to it. The sticker is created on the first setRealBitmap call, using whatever offsets
 * and original flag are stored at that moment. Later calls only swap its bitmap, so
 * setOffsetWidth, setOffsetHeight and setOriginal must come first. Methods that forward without a
 * null check need a bitmap to have been set already.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import border.BorderItem;

public final class EditView extends RelativeLayout {
    public Bitmap realBitmap;
    public RelativeLayout containerLayout;
    public StickerView stickerView;
    public float offsetWidth;
    public float offsetHeight;
    public boolean original;

    public void setIfCanEnterEditMode(boolean canEnter) {
        // Requires setRealBitmap to have run first, or stickerView is null and this throws.
        this.stickerView.setIfCanEnterEditMode(canEnter);
    }

    public void setItemIsUsing(boolean using) {
        this.stickerView.setUsing(using);
    }

    public RectF getImageRect() {
        // Before any bitmap is set, returns an empty rect at the origin instead of null.
        return this.stickerView != null ? this.stickerView.getImageRect() : new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
    }

    /**
     * The cut-out subject, trimmed to its bounds (BitmapAnalyzer.bounds), shows as this view's one
     * sticker; a later bitmap replaces the sticker's picture.
     */
    public void setRealBitmap(Bitmap realBitmap) {
        this.realBitmap = realBitmap;
        if (this.stickerView == null) {
            // Offsets are truncated to int, so 12.7 becomes 12.
            this.stickerView = new StickerView(getContext(), realBitmap, (int) this.offsetWidth, (int) this.offsetHeight);
            this.stickerView.setOriginal(this.original);
            addView(this.stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            this.stickerView.setBitmap(realBitmap);
        }
    }

    public void setChangeBgBroderItem(BorderItem i) {
        if (this.stickerView != null) {
            this.stickerView.setImageBorderItem(i);
        }
    }

    public void setBorderPathSize(int i) {
        if (this.stickerView != null) {
            this.stickerView.setBorderPathSize(i);
        }
    }

    public void setOffsetHeight(float offsetHeight) {
        this.offsetHeight = offsetHeight;
    }

    public void setOffsetWidth(float offsetWidth) {
        this.offsetWidth = offsetWidth;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public final void refreshLayout() {
        StickerView view;
        if ((view = this.stickerView) != null) {
            view.resetLayout();
            // Example: view width 1080, display bitmap width 900 and image width 800 give x = 980.
            // The height uses the same formula. displayBitmap must be non-null here.
            int[] position = new int[]{view.getWidth() - view.displayBitmap.getWidth() + view.imageWidth, view.getHeight() - view.displayBitmap.getHeight() + view.imageHeight};
            // Sticker views in original mode keep their place after the reset and are not
            // centered.
            if (!view.original) {
                view.centerImage(position);
            }

        }
    }

    public EditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
