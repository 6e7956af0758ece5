/*
 * Bridges a colour picker's selection callback to the change-background screen by casting the
 * stored target to that screen on every selection, so a target of any other type fails with a
 * ClassCastException.
 */
package listeners;

import android.graphics.drawable.ColorDrawable;

import app.colorpicker.SelectionListener;

import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;

/**
 * Kind 25: the palette of the change-background screen moved to a colour; the colour is kept for
 * the palette's apply button and shown behind the cut-out at once.
 */
public final class ColorChangeListener implements SelectionListener {
    public final Object target;
    public final int kind;

    public ColorChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSelected(int color) {
        ChangeBackgroundActivity activity = (ChangeBackgroundActivity) target;
        // The colour is stored first, so the apply button later uses the same value that the next
        // line shows.
        activity.paletteColor = color;
        // Each selection puts a new ColorDrawable on the root view, replacing whatever background
        // it had.
        activity.binding.editRootView.setBackground(new ColorDrawable(color));
    }
}
