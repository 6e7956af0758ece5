/*
 * Closes the topmost tool bar of the editor that hosts the target view, for kind 5 only.
 */
package clicks;

import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

/**
 * Click listener of the layout maker's tool bars. Kind 5: the add-photo tool bar's cancel button
 * closes that tool bar (target is the tool bar view, inside the editor).
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The view's context is checked before the cast. A view hosted by any other context, or
        // any kind but 5, makes the click do nothing.
        if (kind == 5 && ((View) target).getContext() instanceof EditToolBarActivity) {
            ((EditToolBarActivity<?>) ((View) target).getContext()).closeTopToolBar();
        }
    }
}
