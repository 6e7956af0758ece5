/*
 * Drives drag reordering for the photo sort list. A drag starts only when code calls startDrag,
 * and swiping is off. Each move swaps the dragged item with the target item in both the photo and
 * bitmap lists, then notifies the adapter. The dragged row turns gray while it is selected and
 * white again once it is released.
 */
package app.splicing;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public final class DragCallback extends ItemTouchHelper.Callback {

	public PhotoSortView adapter;

	public DragCallback(PhotoSortView adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		// A long press does not start a drag; DragTouchListener starts it from the row's handle
		// instead.
		return false;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return false;
	}

	@Override
	public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

	}

	@Override
	public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
		// Dragging is allowed up and down; the left and right swipe flags have no effect because
		// isItemViewSwipeEnabled returns false.
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
	}

	@Override
	public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
		if (viewHolder.getItemViewType() != viewHolder1.getItemViewType()) {
			return false;
		}
		int fromPosition = viewHolder.getAdapterPosition();
		int toPosition = viewHolder1.getAdapterPosition();
		PhotoSortAdapter sortAdapter = (PhotoSortAdapter) adapter;
		// Swapping both lists at the same indices keeps each photo paired with its bitmap;
		// dragging row 0 onto row 1 swaps entries 0 and 1 in each list.
		Collections.swap(sortAdapter.photos, fromPosition, toPosition);
		Collections.swap(sortAdapter.bitmaps, fromPosition, toPosition);
		sortAdapter.notifyItemMoved(fromPosition, toPosition);

		return true;
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
			viewHolder.itemView.setBackgroundColor(Color.GRAY);
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void clearView(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		viewHolder.itemView.setBackgroundColor(Color.WHITE);
		super.clearView(recyclerView, viewHolder);
	}
}
