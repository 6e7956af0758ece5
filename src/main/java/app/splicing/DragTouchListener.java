/*
 * Starts dragging a sort row as soon as its handle is pressed, through the dialog's
 * ItemTouchHelper. This happens only while the handle is visible and the adapter has a listener.
 */
package app.splicing;

import android.view.MotionEvent;
import android.view.View;

final public class DragTouchListener implements View.OnTouchListener {
    public final PhotoSortAdapter adapter;
    public final PhotoSortAdapter.SortViewHolder viewHolder;

    public DragTouchListener(PhotoSortAdapter adapter, PhotoSortAdapter.SortViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (viewHolder.moreButton.getVisibility() == View.VISIBLE) {
                SplicingView listener = adapter.listener;
                if (listener != null) {
                    ExitConfirmDialog splicingActivity = (ExitConfirmDialog) listener;
                    splicingActivity.itemTouchHelper.startDrag(viewHolder);
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view still receives the rest of the
        // gesture.
        return false;
    }
}
