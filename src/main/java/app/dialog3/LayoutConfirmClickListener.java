/*
 * Click listener that acts only for kind 12. It reads the listener of a LayoutModelItem and, when
 * that is a MakerLayoutChangeListener, closes the top tool bar of its activity.
 */
package app.dialog3;

import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.MakerLayoutChangeListener;

import layouteditor.LayoutModelItem;

/**
 * The confirm button of the layout maker's layout bar (kind 12): keeps the applied layout and
 * closes the bar.
 */
public final class LayoutConfirmClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LayoutConfirmClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind makes the click do nothing.
        if (kind == 12) {
            // The cast is unchecked, so with kind 12 target must be a LayoutModelItem.
            LayoutModelItem layoutItem = (LayoutModelItem) target;
            // The bar's listener is the maker's MakerLayoutChangeListener, which holds the maker.
            if (layoutItem.listener instanceof MakerLayoutChangeListener) {
                ((MakerLayoutChangeListener) layoutItem.listener).activity.closeTopToolBar();
            }
        }
    }
}
