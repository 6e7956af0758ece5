/*
 * Receives callbacks from the item views of one EditView and maps them onto that view's lists and
 * onto the editing activity. Callbacks that reach the activity cast the EditView's selection
 * listener to MakerEditActivityListener and use its activity field, and they do nothing when no
 * listener is set. onStart and onEnd do nothing.
 */
package app.editview;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivityListener;

import app.filter.FilterEditState;

import java.util.Iterator;
import java.util.Map;

public final class EditViewItemListener
        implements EditItemListener
{
    public final EditView editView;

    public EditViewItemListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void removeCurrentItem() {
        editView.itemViews.remove(editView.currentEditItemView);
        // Only key 0 is removed, matching initEditView, which registers its single item under 0.
        editView.itemViewsById.remove(0);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void checkAllUnselected() {
        EditView editDrawView = editView;
        for (Map.Entry<Integer, EditItemView> entry : editDrawView.itemViewsById.entrySet()) {
            // If any item is still in use the callback stops here; only when none is in use does
            // the activity get onShowChild(-1).
            if (entry.getValue().using) {
                return;
            }
        }
        if (editDrawView.listener != null) {
            EditToolBarActivity activity = ((MakerEditActivityListener) editDrawView.listener).activity;
            activity.onShowChild(-1);
            activity.refreshEditState();
        }
    }

    @Override
    public void onEnd() {

    }

    @Override
    public void selectFallbackItem() {
        EditView editDrawView = editView;
        if (editDrawView.listener != null) {
            EditToolBarActivity activity = ((MakerEditActivityListener) editDrawView.listener).activity;
            // Unlike checkAllUnselected, this shows child 0 and does not check the items' state.
            activity.onShowChild(0);
            activity.refreshEditState();
        }
    }

    @Override
    public void setCurrentUsing() {
        // The current item becomes the last one, and every other item is marked unused; the
        // current item's own state is left as it is.
        editView.lastEditItemView = editView.currentEditItemView;
        Iterator<EditItemView> it = editView.itemViews.iterator();
        while (it.hasNext()) {
            EditItemView v = it.next();
            if (v == editView.currentEditItemView) continue;
            v.setUsing(false);
        }
    }

    @Override
    public void updateBitmap(Bitmap bitmap) {
        EditView editDrawView = editView;
        if (editDrawView.listener != null) {
            MakerEditActivityListener ep = (MakerEditActivityListener) editDrawView.listener;
            // The index must be valid in both lists, and -1 is excluded. For example, with 3
            // bitmap states, 2 filter states and currentIndex 2, min is 2 and nothing is written;
            // otherwise both entries get the same bitmap.
            int min = Math.min(ep.activity.bitmapStates.size(), ep.activity.filterStates.size());
            if (ep.activity.currentIndex != -1 && ep.activity.currentIndex < min) {
                ((FilterEditState) ep.activity.bitmapStates.get(ep.activity.currentIndex)).bitmap = bitmap;
                ((FilterEditState) ep.activity.filterStates.get(ep.activity.currentIndex)).bitmap = bitmap;
            }
        }
    }
}
