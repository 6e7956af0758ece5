/*
 * Frame layout that holds one floating sticker item, together with the parent view and origin
 * coordinates it is tied to. Opacity changes are forwarded to that item.
 */
package app.floatimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FloatImageContainer extends FrameLayout {
    public StickerView floatItem;
    public ViewGroup parentView;
    public int originX;
    public int originY;

    public void setIfCanEnterEditMode(boolean b) {

    }

    public void setFloatImageItemOpacity(float value) {
        // When there is no item, the opacity value is dropped.
        if (floatItem == null) {
            return;
        }

        floatItem.setOpacity(value);
    }

    public FloatImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
