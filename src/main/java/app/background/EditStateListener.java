/*
 * Responds to repeated clicks on the edit canvas by running the action of the item currently being
 * edited and then clearing the fragment's dirty flag. Single clicks do nothing.
 */
package app.background;

import app.click.DelayedClickListener;
import app.editview.EditCallback;
import app.editview.EditItemView;
import app.editview.EditView;
import editstate.BackgroundDrawableState;

public final class EditStateListener implements DelayedClickListener.ClickCallback {
    public final EditCanvasFragment fragment;

    @Override
    public final void onSingleClick() {
    }

    @Override
    public final void onMultiClick() {
        EditCanvasFragment fragment = this.fragment;
        EditView editView = fragment.editCanvasView;
        if (editView != null) {
            EditItemView currentEditItemView = editView.getCurrentEditItemView();
            if (currentEditItemView != null) {
                EditCallback touchListener = currentEditItemView.touchListener;
                if (touchListener != null) {
                    touchListener.onAction();
                }
                // The dirty flag is cleared whenever an item is being edited, even if that item
                // has no touch listener to run.
                BackgroundDrawableState state = fragment.editState;
                if (state != null) {
                    state.dirty = false;
                }

            }
        }

    }

    public EditStateListener(EditCanvasFragment fragment) {
        this.fragment = fragment;
    }
}
