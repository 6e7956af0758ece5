/*
 * An ItemTouchHelper callback that allows dragging in all four directions and no swiping.
 * Long-press drag is off, so the owner has to start each drag itself. onMove moves the photo step
 * by step in the adapter's list, and also in PhotoSelector.selectedPhotos when that is a different
 * list of the same size, then reports the move. clearView rebinds every row once the drag ends.
 * adapter must be a SelectedPhotoAdapter, because the code casts it.
 */
package drag;

import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.config.Photo;

import java.util.Collections;
import java.util.List;

import app.touch.ItemSelectionListener;
import editor.picker.SelectedPhotoAdapter;
import photo.select.PhotoSelector;

/**
 * Drag-to-reorder for the selected-photos strip. A row is dragged after a long press (the strip
 * starts the drag itself); dropping it on another position moves the photo there, in the strip's
 * list and in PhotoSelector.selectedPhotos, so the order of the collage follows.
 */
public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    public final ItemSelectionListener adapter;
    /**
     * May be null; then dragging gives no vibration.
     */
    public final Vibrator vibrator;

    public ItemMoveCallback(ItemSelectionListener adapter, Vibrator vibrator) {
        this.adapter = adapter;
        this.vibrator = vibrator;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With this off, a drag starts only when the owner calls startDrag on the ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // The swipe flags are 0, so rows cannot be swiped away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // A binding position can be -1 while a row is being removed or laid out; the bounds check
        // below refuses such moves.
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        SelectedPhotoAdapter selectedAdapter = (SelectedPhotoAdapter) adapter;
        List<Photo> photos = selectedAdapter.photos;
        if (photos == null || from < 0 || to < 0 || from >= photos.size() || to >= photos.size()) {
            return false;
        }
        move(photos, from, to);
        // The store keeps the same photos in the same order while the two lists agree.
        if (PhotoSelector.selectedPhotos != photos && PhotoSelector.selectedPhotos.size() == photos.size()) {
            // This is skipped when both names refer to the same list, which would otherwise be
            // moved twice.
            move(PhotoSelector.selectedPhotos, from, to);
        }
        // Animates only this one move; the full rebind happens in clearView.
        selectedAdapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Moves by adjacent swaps, shifting the items in between by one. For example, moving from 1 to
     * 3 in [A,B,C,D] gives [A,C,B,D], then [A,C,D,B].
     */
    private static void move(List<Photo> list, int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && vibrator != null) {
            // Vibrates for 50 ms when a drag begins.
            vibrator.vibrate(50L);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rebinds the rows so each shows the photo now at its position.
        ((SelectedPhotoAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
